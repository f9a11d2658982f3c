/*
 * Stateless RxJava Consumer of Throwable, shared as one INSTANCE because it captures nothing; each
 * error goes straight to the static ReviewProgressFragment.onReviewError.
 */
package com.pelmebex.android.content.learning.ltr;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReviewProgressErrorConsumer implements Consumer<Throwable> {
    public static final ReviewProgressErrorConsumer INSTANCE = new ReviewProgressErrorConsumer();

    private ReviewProgressErrorConsumer() {
    }

    @Override
    public final void accept(Throwable it) {
        ReviewProgressFragment.onReviewError(it);
    }
}
