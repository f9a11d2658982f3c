package com.pelmebex.android.content.learning.assessment;

/**
 * Runs on the main thread for each tick of the conversation audio's progress timer (see
 * EnableAudioProgressTask).
 */
final class AssessmentActivity$enableAudioProgressUpdates$1 {
    private AssessmentActivity$enableAudioProgressUpdates$1() {}

    static void enableUpdates(AssessmentActivity activity) {
        AudioProgressTimerTask.Companion.updateProgress(activity);
    }
}
