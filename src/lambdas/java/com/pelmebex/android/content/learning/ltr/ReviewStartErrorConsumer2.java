/*
 * Casts each error item to Throwable and passes it with the captured fragment to
 * ReviewStartFragment.handleError; unlike ReviewStartLogErrorConsumer, the handler receives the
 * fragment instance.
 */
package com.pelmebex.android.content.learning.ltr;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReviewStartErrorConsumer2 implements Consumer {
    public final ReviewStartFragment fragment;

    public ReviewStartErrorConsumer2(ReviewStartFragment reviewStartFragment) {
        this.fragment = reviewStartFragment;
    }

    @Override
    public final void accept(Object object) {
        ReviewStartFragment reviewStartFragment = this.fragment;
        Throwable throwable = (Throwable) object;
        ReviewStartFragment.handleError(reviewStartFragment, throwable);
    }
}
