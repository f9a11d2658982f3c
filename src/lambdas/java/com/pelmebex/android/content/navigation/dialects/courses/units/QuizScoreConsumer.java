/*
 * RxJava Consumer bound to one QuizViewHolder; each value is cast to Float and handed with the
 * holder to QuizViewHolder.onScoreReceived.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Consumer;

public final class QuizScoreConsumer implements Consumer {
    public final LessonListAdapter.QuizViewHolder holder;

    public QuizScoreConsumer(LessonListAdapter.QuizViewHolder quizViewHolder) {
        this.holder = quizViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        LessonListAdapter.QuizViewHolder.onScoreReceived(this.holder, (Float) obj);
    }
}
