/*
 * LiveData observer that casts each new value to AssessmentExercise and forwards it, with the kept
 * activity, to AssessmentActivity.onExerciseChanged, so the activity reacts whenever the observed
 * exercise changes.
 */
package com.pelmebex.android.content.learning.assessment;

import androidx.lifecycle.Observer;

import com.pelmebex.android.stats.model.AssessmentExercise;

public final class ExerciseEventObserver implements Observer {
    public final AssessmentActivity activity;

    public ExerciseEventObserver(AssessmentActivity assessmentActivity) {
        this.activity = assessmentActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AssessmentActivity.onExerciseChanged(activity, (AssessmentExercise) obj);
    }
}
