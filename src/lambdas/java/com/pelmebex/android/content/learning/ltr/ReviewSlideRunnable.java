/*
 * Runnable whose run calls ReviewSlideFragment$onCreateView$4.dispatchScheduleReveal with the
 * fragment captured at construction.
 */
package com.pelmebex.android.content.learning.ltr;

public final class ReviewSlideRunnable implements Runnable {
    public final ReviewSlideFragment $fragment;

    public ReviewSlideRunnable(ReviewSlideFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void run() {
        ReviewSlideFragment$onCreateView$4.dispatchScheduleReveal(this.$fragment);
    }
}
