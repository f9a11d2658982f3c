/*
 * Sends a tap on its view to RLPopupFragment.onCancelClick with the captured popup fragment, so
 * that handler alone decides what the click does.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLPopupSecondClickListener2 implements View.OnClickListener {
    public final RLPopupFragment fragment;

    public RLPopupSecondClickListener2(RLPopupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RLPopupFragment.onCancelClick(this.fragment, view);
    }

}
