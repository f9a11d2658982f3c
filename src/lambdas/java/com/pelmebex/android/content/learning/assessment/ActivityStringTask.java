/*
 * Runnable that keeps an assessment activity and a message, and on each run passes both to
 * AssessmentActivity.showSubMessage, so that UI update can be posted for later.
 */
package com.pelmebex.android.content.learning.assessment;

public final class ActivityStringTask implements Runnable {
    public final AssessmentActivity activity;
    public final String message;

    public ActivityStringTask(AssessmentActivity assessmentActivity, String str) {
        this.activity = assessmentActivity;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AssessmentActivity.showSubMessage(activity, message);
        int i = 5 ^ 6;
    }
}
