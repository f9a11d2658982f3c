/*
 * When invoked, turns the activity's bottom bar into a replay button. The button's label comes
 * from the view model's count of allowed conversation replays, and its click listener is a
 * ConfigureButtonClickListener for the activity. The speaker icon and the playing progress bar are
 * hidden. The companion's onReplayClick switches replay on in the activity.
 */
package com.pelmebex.android.content.learning.assessment

import android.view.View

import com.pelmebex.android.R

internal class ReplayButtonAction(private val activity: AssessmentActivity) : () -> Unit {

    companion object {
        private fun replayClicked(activity: AssessmentActivity, view: View) {
            // The clicked view is ignored; the activity replays the conversation.
            activity.enableReplay(true)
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
        // The replay_num string is formatted with conversationReplaysAllowed, so a count of 2 puts
        // 2 into the label.
        val text = activity.getString(R.string.replay_num, activity.assessmentActivityVM.conversationReplaysAllowed)
        activity.configureBottomButtons(text, ConfigureButtonClickListener(activity), AssessmentActivity.ButtonStyle.SECONDARY)
        activity.resetNavigation()
        // GONE rather than INVISIBLE, so these views take no layout space while the replay button
        // is shown.
        activity.binding.ivSpeaker.visibility = View.GONE
        activity.binding.playingProgressBar.visibility = View.GONE
    }
}
