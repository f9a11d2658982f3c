/*
 * Click listener that forwards each click, with the kept activity and the clicked view, to the
 * static AssessmentActivity.onContinueClick handler.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.View;

public final class ContinueClickListener implements View.OnClickListener {
    public final AssessmentActivity activity;

    public ContinueClickListener(AssessmentActivity assessmentActivity) {
        this.activity = assessmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AssessmentActivity.onContinueClick(activity, view);
    }
}
