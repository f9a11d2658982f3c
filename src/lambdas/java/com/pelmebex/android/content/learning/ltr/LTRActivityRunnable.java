/*
 * Runnable whose run calls the static LTRActivity.onStartRunnable with the activity captured at
 * construction.
 */
package com.pelmebex.android.content.learning.ltr;

public final class LTRActivityRunnable implements Runnable {
    public final LTRActivity $activity;

    public LTRActivityRunnable(LTRActivity $activity) {
        this.$activity = $activity;
    }

    @Override
    public final void run() {
        LTRActivity.onStartRunnable(this.$activity);
    }
}
