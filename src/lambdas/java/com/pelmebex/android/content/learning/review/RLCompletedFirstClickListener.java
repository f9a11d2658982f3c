/*
 * Forwards clicks, with the clicked view, to RLCompletedFragment.onFirstClick on the fragment
 * captured at construction.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLCompletedFirstClickListener implements View.OnClickListener {
    public final RLCompletedFragment fragment;

    public RLCompletedFirstClickListener(RLCompletedFragment rLCompletedFragment) {
        this.fragment = rLCompletedFragment;
    }

    @Override
    public final void onClick(View view) {
        RLCompletedFragment.onFirstClick(this.fragment, view);
    }
}
