/*
 * Receives progress values as Float from an RxJava stream and passes each, with the stored holder,
 * to UnitAdapter.AssessmentViewHolder.setDownloadProgress; a value of another boxed numeric type,
 * such as Double, fails the cast.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Consumer;

public final class AssessmentViewHolderProgressConsumer implements Consumer {
    public final UnitAdapter.AssessmentViewHolder holder;

    public AssessmentViewHolderProgressConsumer(UnitAdapter.AssessmentViewHolder assessmentViewHolder) {
        this.holder = assessmentViewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        UnitAdapter.AssessmentViewHolder.setDownloadProgress(this.holder, (Float) obj);
    }
}
