/*
 * Forwards a dialog's dismissal to LTRActivity: onDismiss hands the captured activity and the
 * dismissed DialogInterface to the static onDismissed, and keeps no other state.
 */
package com.pelmebex.android.content.learning.ltr;

import android.content.DialogInterface;

public final class LTRActivityDismissListener implements DialogInterface.OnDismissListener {
    public final LTRActivity $activity;

    public LTRActivityDismissListener(LTRActivity $activity) {
        this.$activity = $activity;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        LTRActivity.onDismissed(this.$activity, it);
    }
}
