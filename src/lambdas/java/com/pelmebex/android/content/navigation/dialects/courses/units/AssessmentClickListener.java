/*
 * Ties an assessment exercise, its UnitAdapter and the row's AssessmentViewHolder together, so a
 * click passes all three plus the view to UnitAdapter.AssessmentViewHolder.onAssessmentClick. The
 * exercise is fixed at construction, so if the holder is rebound to another exercise without a
 * fresh listener, clicks still report the old one.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.view.View;

import com.pelmebex.android.stats.model.AssessmentExercise;

public final class AssessmentClickListener implements View.OnClickListener {
    public final AssessmentExercise exercise;
    public final UnitAdapter adapter;
    public final UnitAdapter.AssessmentViewHolder holder;

    public AssessmentClickListener(AssessmentExercise assessmentExercise, UnitAdapter unitAdapter, UnitAdapter.AssessmentViewHolder assessmentViewHolder) {
        this.exercise = assessmentExercise;
        this.adapter = unitAdapter;
        this.holder = assessmentViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        UnitAdapter.AssessmentViewHolder.onAssessmentClick(this.exercise, this.adapter, this.holder, view);
    }
}
