/*
 * RxJava Action whose run calls ReviewStartFragment$onCreateView$2.resetDownloadStateStatic with
 * the fragment captured at construction.
 */
package com.pelmebex.android.content.learning.ltr;

import io.reactivex.rxjava3.functions.Action;

public final class ReviewStartRunAction implements Action {
    public final ReviewStartFragment $fragment;

    public ReviewStartRunAction(ReviewStartFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void run() {
        ReviewStartFragment$onCreateView$2.resetDownloadStateStatic(this.$fragment);
    }
}
