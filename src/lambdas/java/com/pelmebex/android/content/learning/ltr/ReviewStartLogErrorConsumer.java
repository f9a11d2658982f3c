/*
 * One shared instance, built once in the static initializer, that passes each Throwable to the
 * static ReviewStartFragment.logError; it captures nothing, so a single object serves every
 * subscriber.
 */
package com.pelmebex.android.content.learning.ltr;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReviewStartLogErrorConsumer implements Consumer {
    public static final ReviewStartLogErrorConsumer INSTANCE;

    static {
        ReviewStartLogErrorConsumer reviewStartLogErrorConsumer = new ReviewStartLogErrorConsumer();
        INSTANCE = reviewStartLogErrorConsumer;
    }

    private ReviewStartLogErrorConsumer() {
        super();
    }

    @Override
    public final void accept(Object object) {
        ReviewStartFragment.logError((Throwable) object);
    }
}
