/*
 * Casts each error from an RxJava stream to Throwable and passes it, with the stored
 * QuizViewHolder, to LessonListAdapter.QuizViewHolder.onQuizDownloadError.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Consumer;

public final class QuizViewHolderErrorConsumer implements Consumer {
    public final LessonListAdapter.QuizViewHolder holder;

    public QuizViewHolderErrorConsumer(LessonListAdapter.QuizViewHolder quizViewHolder) {
        this.holder = quizViewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        LessonListAdapter.QuizViewHolder.onQuizDownloadError(this.holder, (Throwable) obj);
    }
}
