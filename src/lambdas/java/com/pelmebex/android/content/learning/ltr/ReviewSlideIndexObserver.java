/*
 * LiveData Observer of Integer that holds a ReviewSlideFragment and a ReviewCardSlideAdapter; each
 * new value is passed with both to the static ReviewSlideFragment.dispatchReviewState.
 */
package com.pelmebex.android.content.learning.ltr;

import androidx.lifecycle.Observer;

public final class ReviewSlideIndexObserver implements Observer<Integer> {
    public final ReviewSlideFragment $fragment;
    public final ReviewCardSlideAdapter $adapter;

    public ReviewSlideIndexObserver(ReviewSlideFragment $fragment, ReviewCardSlideAdapter $adapter) {
        this.$fragment = $fragment;
        this.$adapter = $adapter;
    }

    @Override
    public final void onChanged(Integer it) {
        ReviewSlideFragment.dispatchReviewState(this.$fragment, this.$adapter, it);
    }
}
