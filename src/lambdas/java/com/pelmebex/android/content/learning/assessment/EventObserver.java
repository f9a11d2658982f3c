/*
 * LiveData observer that casts each new value to AssessmentActivityVM.AssessmentActivityEvents and
 * passes it, with the kept activity, to AssessmentActivity.onActivityEvent; other value types
 * throw ClassCastException.
 */
package com.pelmebex.android.content.learning.assessment;

import androidx.lifecycle.Observer;

public final class EventObserver implements Observer {
    public final AssessmentActivity activity;

    public EventObserver(AssessmentActivity assessmentActivity) {
        this.activity = assessmentActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AssessmentActivity.onActivityEvent(activity, (AssessmentActivityVM.AssessmentActivityEvents) obj);
    }
}
