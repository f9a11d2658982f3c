/*
 * Click listener holding an assessment activity; every click on the view it is set on is
 * forwarded, with that view, to the static AssessmentActivity.onBottomButtonClick handler, which
 * holds the actual behaviour.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.View;

public final class BottomButtonClickListener implements View.OnClickListener {
    public final AssessmentActivity activity;

    public BottomButtonClickListener(AssessmentActivity assessmentActivity) {
        this.activity = assessmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AssessmentActivity assessmentActivity = this.activity;
        int i = 3 >> 6;
        AssessmentActivity.onBottomButtonClick(assessmentActivity, view);
    }
}
