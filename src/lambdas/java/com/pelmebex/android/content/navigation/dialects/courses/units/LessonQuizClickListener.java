/*
 * Captures a ChapterQuiz, its LessonListAdapter, the QuizViewHolder and a boolean flag when bound,
 * and on a click passes all of them plus the view to LessonListAdapter.QuizViewHolder.onQuizClick.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.view.View;

import com.pelmebex.android.stats.model.ChapterQuiz;

public final class LessonQuizClickListener implements View.OnClickListener {
    public final ChapterQuiz quiz;
    public final LessonListAdapter adapter;
    public final LessonListAdapter.QuizViewHolder holder;
    /**
     * Fixed at construction, so the handler sees the flag as it was at binding time until the
     * listener is replaced.
     */
    public final boolean enabled;

    public LessonQuizClickListener(ChapterQuiz chapterQuiz, LessonListAdapter lessonListAdapter, LessonListAdapter.QuizViewHolder quizViewHolder, boolean z) {
        this.quiz = chapterQuiz;
        this.adapter = lessonListAdapter;
        this.holder = quizViewHolder;
        this.enabled = z;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LessonListAdapter.QuizViewHolder.onQuizClick(this.quiz, this.adapter, this.holder, this.enabled, view);
    }
}
