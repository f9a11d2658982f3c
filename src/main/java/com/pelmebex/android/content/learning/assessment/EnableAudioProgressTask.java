package com.pelmebex.android.content.learning.assessment;

/**
 * Calls syncProgress for the captured activity every time this runnable runs.
 */
public final class EnableAudioProgressTask implements Runnable {
    public final AssessmentActivity activity;

    public EnableAudioProgressTask(AssessmentActivity assessmentActivity) {
        activity = assessmentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioProgressSync.syncProgress(activity);
    }
}
