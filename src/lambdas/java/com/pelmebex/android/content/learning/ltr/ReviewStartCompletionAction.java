/*
 * RxJava Action whose run calls ReviewStartFragment$onCreateView$2.onDownloadCompleteStatic with
 * the fragment captured at construction; it takes no input and returns nothing.
 */
package com.pelmebex.android.content.learning.ltr;

import io.reactivex.rxjava3.functions.Action;

public final class ReviewStartCompletionAction implements Action {
    public final ReviewStartFragment $fragment;

    public ReviewStartCompletionAction(ReviewStartFragment $fragment) {
        this.$fragment = $fragment;
        int i = 5 >> 6;
    }

    @Override
    public final void run() {
        ReviewStartFragment$onCreateView$2.onDownloadCompleteStatic(this.$fragment);
        int i = 6 & 2;
    }
}
