/*
 * Click listener that forwards each click, with the captured activity and the clicked View, to the
 * static LTRActivity.onViewClick.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class LTRActivityViewClickListener implements View.OnClickListener {
    public final LTRActivity $activity;

    public LTRActivityViewClickListener(LTRActivity $activity) {
        this.$activity = $activity;
    }

    @Override
    public final void onClick(View it) {
        LTRActivity.onViewClick(this.$activity, it);
    }
}
