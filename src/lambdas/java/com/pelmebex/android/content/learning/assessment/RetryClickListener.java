/*
 * Click listener that forwards each click, with the kept activity and the clicked view, to the
 * static AssessmentActivity.onRetryClick handler.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final AssessmentActivity activity;

    public RetryClickListener(AssessmentActivity assessmentActivity) {
        this.activity = assessmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AssessmentActivity.onRetryClick(activity, view);
    }
}
