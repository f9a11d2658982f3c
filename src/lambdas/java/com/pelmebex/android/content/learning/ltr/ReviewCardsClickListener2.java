/*
 * Forwards every click to the static ReviewCardsFragment.onViewClick, passing the fragment
 * captured at construction and the clicked view; the listener keeps no other state.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewCardsClickListener2 implements View.OnClickListener {
    public final ReviewCardsFragment fragment;

    public ReviewCardsClickListener2(ReviewCardsFragment reviewCardsFragment) {
        this.fragment = reviewCardsFragment;
    }

    @Override
    public final void onClick(View view) {
        ReviewCardsFragment reviewCardsFragment = this.fragment;
        ReviewCardsFragment.onViewClick(reviewCardsFragment, view);
    }
}
