/*
 * LiveData Observer of Card that holds a ReviewSlideFragment and a ReviewCardSlideAdapter, both
 * fixed at construction; each new Card goes with both to ReviewSlideFragment.dispatchCardChanged,
 * so the captured adapter is used.
 */
package com.pelmebex.android.content.learning.ltr;

import androidx.lifecycle.Observer;

import com.pelmebex.android.longtermreview.model.Card;

public final class ReviewSlideCardObserver implements Observer<Card> {
    public final ReviewSlideFragment $fragment;
    public final ReviewCardSlideAdapter $adapter;

    public ReviewSlideCardObserver(ReviewSlideFragment $fragment, ReviewCardSlideAdapter $adapter) {
        this.$fragment = $fragment;
        this.$adapter = $adapter;
    }

    @Override
    public final void onChanged(Card it) {
        ReviewSlideFragment.dispatchCardChanged(this.$fragment, this.$adapter, it);
    }
}
