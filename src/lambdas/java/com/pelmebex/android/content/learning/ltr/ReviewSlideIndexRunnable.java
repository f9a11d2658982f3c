/*
 * Runnable that holds a fragment and an int fixed at construction; run passes both to
 * ReviewSlideFragment$onCreateView$5.dispatchScrollToPage, so the int is the value captured when
 * built.
 */
package com.pelmebex.android.content.learning.ltr;

public final class ReviewSlideIndexRunnable implements Runnable {
    public final ReviewSlideFragment $fragment;
    public final int $it;

    public ReviewSlideIndexRunnable(ReviewSlideFragment $fragment, int $it) {
        this.$fragment = $fragment;
        this.$it = $it;
    }

    @Override
    public final void run() {
        ReviewSlideFragment$onCreateView$5.dispatchScrollToPage(this.$fragment, this.$it);
    }
}
