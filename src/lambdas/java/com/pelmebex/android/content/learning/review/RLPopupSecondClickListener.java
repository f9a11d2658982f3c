/*
 * Forwards clicks, with the clicked view, to RLPopupFragment.onSecondClick on the fragment
 * captured at construction.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLPopupSecondClickListener implements View.OnClickListener {
    public final RLPopupFragment fragment;

    public RLPopupSecondClickListener(RLPopupFragment rLPopupFragment) {
        this.fragment = rLPopupFragment;
    }

    @Override
    public final void onClick(View view) {
        RLPopupFragment.onSecondClick(this.fragment, view);
    }
}
