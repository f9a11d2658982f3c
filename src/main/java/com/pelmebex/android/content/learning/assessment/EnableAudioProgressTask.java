package com.pelmebex.android.content.learning.assessment;

/**
 * Calls enableUpdates for the captured activity every time this runnable runs.
 */
public final class EnableAudioProgressTask implements Runnable {
    public final AssessmentActivity activity;

    public EnableAudioProgressTask(AssessmentActivity assessmentActivity) {
        activity = assessmentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AssessmentActivity$enableAudioProgressUpdates$1.enableUpdates(activity);
    }
}
