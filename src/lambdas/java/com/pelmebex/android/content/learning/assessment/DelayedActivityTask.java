/*
 * Runnable that calls AssessmentActivity.hideSubMessage on the kept activity when run;
 * ActivityStringTask is the counterpart that calls showSubMessage.
 */
package com.pelmebex.android.content.learning.assessment;

public final class DelayedActivityTask implements Runnable {
    public final AssessmentActivity activity;

    public DelayedActivityTask(AssessmentActivity assessmentActivity) {
        this.activity = assessmentActivity;
        int i = 6 & 0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AssessmentActivity.hideSubMessage(activity);
    }
}
