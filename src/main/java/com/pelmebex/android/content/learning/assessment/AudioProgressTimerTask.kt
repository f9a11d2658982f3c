package com.pelmebex.android.content.learning.assessment

import android.widget.ProgressBar

import java.util.TimerTask

class AudioProgressTimerTask(private val activity: AssessmentActivity) : TimerTask() {
    companion object {

        /**
         * Advances the audio progress bar to the audio's progress
         */
        private fun syncProgressBar(activity: AssessmentActivity) {
            // Only moves the bar forward, so a lower reported progress never rewinds it.
            if (activity.assessmentActivityVM.audioProgress().progress() > activity.binding.audioProgressBar.progress) {
                activity.binding.audioProgressBar.progress = activity.assessmentActivityVM.audioProgress().progress()
            }
        }

        fun updateProgress(activity: AssessmentActivity) {
            syncProgressBar(activity)
        }
    }

    /**
     * TimerTask runs on a timer thread; posting to the bar moves the UI work onto the main thread.
     */
    override fun run() {
        val bar: ProgressBar = activity.binding.audioProgressBar
        bar.post(EnableAudioProgressTask(activity))
    }
}
