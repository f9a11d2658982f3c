/*
 * Binds a LearningExercise to its LessonAdapter and LessonViewHolder, so a click calls
 * LessonAdapter.onLearningExerciseClick with all three plus the view. The values are fixed at
 * construction, so a rebound holder needs a fresh listener or clicks keep reporting the earlier
 * exercise.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.view.View;

import com.pelmebex.android.content.data.LearningExercise;

public final class LearningExerciseClickListener implements View.OnClickListener {
    public final LearningExercise exercise;
    public final LessonAdapter adapter;
    public final LessonAdapter.LessonViewHolder holder;

    public LearningExerciseClickListener(LearningExercise learningExercise, LessonAdapter lessonAdapter, LessonAdapter.LessonViewHolder lessonViewHolder) {
        this.exercise = learningExercise;
        this.adapter = lessonAdapter;
        this.holder = lessonViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LessonAdapter.onLearningExerciseClick(this.exercise, this.adapter, this.holder, view);
    }
}
