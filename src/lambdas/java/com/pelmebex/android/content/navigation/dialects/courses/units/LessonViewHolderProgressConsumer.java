/*
 * Passes each progress value from an RxJava stream, cast to Float, to
 * LessonAdapter.setLessonProgress for the stored holder; a Double or Integer would fail the cast
 * rather than convert.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Consumer;

public final class LessonViewHolderProgressConsumer implements Consumer {
    public final LessonAdapter.LessonViewHolder holder;

    public LessonViewHolderProgressConsumer(LessonAdapter.LessonViewHolder lessonViewHolder) {
        this.holder = lessonViewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        LessonAdapter.setLessonProgress(this.holder, (Float) obj);
    }
}
