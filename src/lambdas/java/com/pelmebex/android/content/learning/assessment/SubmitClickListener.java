/*
 * Click listener that forwards each click, with the kept activity and the clicked view, to the
 * static AssessmentActivity.onSubmitClick handler.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final AssessmentActivity activity;

    public SubmitClickListener(AssessmentActivity assessmentActivity) {
        this.activity = assessmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AssessmentActivity.onSubmitClick(activity, view);
    }
}
