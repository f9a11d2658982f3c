/*
 * Click listener that forwards each click, with the kept activity and the clicked view, to the
 * static AssessmentActivity.onHelpClick handler.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.View;

public final class HelpClickListener implements View.OnClickListener {
    public final AssessmentActivity activity;

    public HelpClickListener(AssessmentActivity assessmentActivity) {
        this.activity = assessmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AssessmentActivity.onHelpClick(activity, view);
    }
}
