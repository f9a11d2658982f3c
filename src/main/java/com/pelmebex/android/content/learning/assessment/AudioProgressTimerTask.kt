/*
 * A timer task whose run posts an EnableAudioProgressTask to the activity's playing progress bar,
 * so the work runs on the UI thread instead of the timer thread. The companion's updateProgress
 * moves the bar forward to the view model's audio progress, never backward.
 */
package com.pelmebex.android.content.learning.assessment

import android.widget.ProgressBar

import java.util.TimerTask

class AudioProgressTimerTask(private val activity: AssessmentActivity) : TimerTask() {
    companion object {

        /**
         * Advances the audio progress bar to the audio's progress
         */
        private fun syncProgressBar(activity: AssessmentActivity) {
            // For example, with the bar at 40 and the audio at 35 the bar stays at 40, while audio
            // at 55 sets it to 55.
            if (activity.assessmentActivityVM.audioProgress() > activity.binding.playingProgressBar.progress) {
                activity.binding.playingProgressBar.progress = activity.assessmentActivityVM.audioProgress()
            }
        }

        fun updateProgress(activity: AssessmentActivity) {
            syncProgressBar(activity)
        }
    }

    override fun run() {
        val bar: ProgressBar = activity.binding.playingProgressBar
        bar.post(EnableAudioProgressTask(activity))
    }
}
