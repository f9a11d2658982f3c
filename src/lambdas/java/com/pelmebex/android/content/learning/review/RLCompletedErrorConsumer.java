/*
 * Shared, stateless Consumer in one static INSTANCE that casts each item to Throwable and hands it
 * to the static RLCompletedFragment.logError; no fragment is involved.
 */
package com.pelmebex.android.content.learning.review;

import io.reactivex.rxjava3.functions.Consumer;

public final class RLCompletedErrorConsumer implements Consumer {
    public static final RLCompletedErrorConsumer INSTANCE;

    static {
        RLCompletedErrorConsumer rLCompletedErrorConsumer = new RLCompletedErrorConsumer();
        INSTANCE = rLCompletedErrorConsumer;
    }

    private RLCompletedErrorConsumer() {
        super();
    }

    @Override
    public final void accept(Object object) {
        RLCompletedFragment.logError(((Throwable)object));
    }
}
