package com.pelmebex.android.content.learning.assessment;

import android.view.View;

/**
 * Delegates to the static handler in ReplayButtonClickHandler, not
 * AssessmentActivity, so behaviour changes belong there.
 */
public final class ConfigureButtonClickListener implements View.OnClickListener {
    public final AssessmentActivity activity;

    public ConfigureButtonClickListener(AssessmentActivity assessmentActivity) {
        this.activity = assessmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReplayButtonClickHandler.onReplayButtonClick(activity, view);
    }
}
