/*
 * Receives errors from an RxJava stream and passes them, cast to Throwable, to
 * LessonAdapter.logLessonError along with the LessonViewHolder stored when the consumer was
 * created.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Consumer;

public final class LessonViewHolderErrorConsumer implements Consumer {
    public final LessonAdapter.LessonViewHolder holder;

    public LessonViewHolderErrorConsumer(LessonAdapter.LessonViewHolder lessonViewHolder) {
        this.holder = lessonViewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        LessonAdapter.logLessonError(this.holder, (Throwable) obj);
    }
}
