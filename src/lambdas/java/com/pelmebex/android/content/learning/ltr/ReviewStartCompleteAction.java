/*
 * As an RxJava Action, takes no value: each run calls ReviewStartFragment.handleComplete with the
 * fragment captured at construction.
 */
package com.pelmebex.android.content.learning.ltr;

import io.reactivex.rxjava3.functions.Action;

public final class ReviewStartCompleteAction implements Action {
    public final ReviewStartFragment fragment;

    public ReviewStartCompleteAction(ReviewStartFragment reviewStartFragment) {
        this.fragment = reviewStartFragment;
    }

    @Override
    public final void run() {
        ReviewStartFragment reviewStartFragment = this.fragment;
        ReviewStartFragment.handleComplete(reviewStartFragment);
    }
}
