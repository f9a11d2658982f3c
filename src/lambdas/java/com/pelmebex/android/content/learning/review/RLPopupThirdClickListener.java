/*
 * Unlike the other popup listeners it holds no fragment: one static INSTANCE forwards only the
 * clicked view to the static RLPopupFragment.onThirdClick.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLPopupThirdClickListener implements View.OnClickListener {
    public static final RLPopupThirdClickListener INSTANCE;

    static {
        RLPopupThirdClickListener rLPopupThirdClickListener = new RLPopupThirdClickListener();
        INSTANCE = rLPopupThirdClickListener;
    }

    private RLPopupThirdClickListener() {
        super();
    }

    @Override
    public final void onClick(View view) {
        RLPopupFragment.onThirdClick(view);
    }
}
