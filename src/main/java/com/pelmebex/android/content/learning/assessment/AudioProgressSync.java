package com.pelmebex.android.content.learning.assessment;

/**
 * Runs on the main thread for each tick of the conversation audio's progress timer (see
 * EnableAudioProgressTask).
 */
final class AudioProgressSync {
    private AudioProgressSync() {}

    static void syncProgress(AssessmentActivity activity) {
        AudioProgressTimerTask.Companion.updateProgress(activity);
    }
}
