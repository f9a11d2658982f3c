/*
 * Takes an error from an RxJava stream, casts it to Throwable and passes it with the stored
 * AssessmentViewHolder to UnitAdapter.AssessmentViewHolder.onDownloadError, tying the failure to
 * that holder.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Consumer;

public final class AssessmentViewHolderErrorConsumer implements Consumer {
    public final UnitAdapter.AssessmentViewHolder holder;

    public AssessmentViewHolderErrorConsumer(UnitAdapter.AssessmentViewHolder assessmentViewHolder) {
        this.holder = assessmentViewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        UnitAdapter.AssessmentViewHolder.onDownloadError(this.holder, (Throwable) obj);
    }
}
