/*
 * Sends a tap on its view to RLPopupFragment.onPrimaryClick with the captured popup fragment, so
 * that handler alone decides what the click does.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLPopupFirstClickListener2 implements View.OnClickListener {
    public final RLPopupFragment fragment;

    public RLPopupFirstClickListener2(RLPopupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RLPopupFragment.onPrimaryClick(this.fragment, view);
    }

}
