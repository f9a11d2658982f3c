package com.pelmebex.android.content.learning.assessment

import android.view.View

import com.pelmebex.android.R

internal class ReplayButtonAction(private val activity: AssessmentActivity) : () -> Unit {

    companion object {
        private fun replayClicked(activity: AssessmentActivity, view: View) {
            // The clicked view is ignored; only replay is enabled on the activity.
            AssessmentActivity.enableReplay(activity, true)
        }

        fun onReplayClick(activity: AssessmentActivity, v: View) {
            replayClicked(activity, v)
        }
    }

    override operator fun invoke() {
        showReplayButton()
    }

    // Shows the replay button and hides the audio controls
    private fun showReplayButton() {
        // Label shows the number of conversation replays allowed, through the replay_num format
        // string.
        val text = activity.getString(R.string.replay_num, activity.assessmentActivityVM.conversationReplaysAllowed)
        AssessmentActivity.configureBottomButtons(activity, text, ConfigureButtonClickListener(activity), AssessmentActivity.ButtonStyle.SECONDARY)
        AssessmentActivity.resetNavigation(activity)
        activity.binding.audioButton.visibility = View.GONE
        activity.binding.audioProgressBar.visibility = View.GONE
    }
}
