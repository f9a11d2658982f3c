/*
 * LiveData observer that casts each new value to String and forwards it, with the kept activity,
 * to AssessmentActivity.onSubMessageChanged.
 */
package com.pelmebex.android.content.learning.assessment;

import androidx.lifecycle.Observer;

public final class StringEventObserver implements Observer {
    public final AssessmentActivity activity;

    public StringEventObserver(AssessmentActivity assessmentActivity) {
        this.activity = assessmentActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AssessmentActivity.onSubMessageChanged(activity, (String) obj);
    }
}
