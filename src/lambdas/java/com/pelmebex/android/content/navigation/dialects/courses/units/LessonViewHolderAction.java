/*
 * Runs as an RxJava Action and calls LessonAdapter.resetLessonState with the LessonViewHolder
 * captured at construction; no value from the stream is involved.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Action;

public final class LessonViewHolderAction implements Action {
    public final LessonAdapter.LessonViewHolder holder;

    public LessonViewHolderAction(LessonAdapter.LessonViewHolder lessonViewHolder) {
        this.holder = lessonViewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public void run() {
        LessonAdapter.resetLessonState(this.holder);
    }
}
