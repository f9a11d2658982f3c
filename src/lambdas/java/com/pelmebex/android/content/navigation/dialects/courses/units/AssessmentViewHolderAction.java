/*
 * Runs as an RxJava Action and calls UnitAdapter.AssessmentViewHolder.onAssessmentSubmitComplete
 * for the holder captured at construction; it takes no value from the stream.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Action;

public final class AssessmentViewHolderAction implements Action {
    public final UnitAdapter.AssessmentViewHolder holder;

    public AssessmentViewHolderAction(UnitAdapter.AssessmentViewHolder assessmentViewHolder) {
        this.holder = assessmentViewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public void run() {
        UnitAdapter.AssessmentViewHolder.onAssessmentSubmitComplete(this.holder);
    }
}
