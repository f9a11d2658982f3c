/*
 * Runs as an RxJava Action and calls LessonListAdapter.QuizViewHolder.onQuizSubmitComplete on the
 * QuizViewHolder captured at construction, taking no value from the stream.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Action;

public final class QuizViewHolderAction implements Action {
    public final LessonListAdapter.QuizViewHolder holder;

    public QuizViewHolderAction(LessonListAdapter.QuizViewHolder quizViewHolder) {
        this.holder = quizViewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public void run() {
        LessonListAdapter.QuizViewHolder.onQuizSubmitComplete(this.holder);
    }
}
