/*
 * Click listener that passes the captured activity and the clicked View to the static
 * LTRActivity.onToolbarClicked; it holds nothing beyond that activity reference.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class LTRActivityToolbarClickListener implements View.OnClickListener {
    public final LTRActivity $activity;

    public LTRActivityToolbarClickListener(LTRActivity $activity) {
        this.$activity = $activity;
    }

    @Override
    public final void onClick(View it) {
        LTRActivity.onToolbarClicked(this.$activity, it);
    }
}
