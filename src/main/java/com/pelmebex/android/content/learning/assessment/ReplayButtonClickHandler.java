package com.pelmebex.android.content.learning.assessment;

import android.view.View;

/**
 * Click handler of the replay button that AssessmentActivity shows on a conversation page once
 * its audio has played (see ConfigureButtonClickListener).
 */
final class ReplayButtonClickHandler {
    private ReplayButtonClickHandler() {}

    static void onReplayButtonClick(AssessmentActivity activity, View view) {
        ReplayButtonAction.Companion.onReplayClick(activity, view);
    }
}
