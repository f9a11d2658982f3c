/*
 * Casts each item to LearningExercise and passes it, with the activity captured at construction,
 * to RLActivity$lessonServiceConnection$1.handleExerciseLoaded; an item of another type fails with
 * ClassCastException.
 */
package com.pelmebex.android.content.learning.review;

import com.pelmebex.android.content.data.LearningExercise;

import io.reactivex.rxjava3.functions.Consumer;

public final class RLLessonServiceExerciseConsumer implements Consumer {
    public final RLActivity activity;

    public RLLessonServiceExerciseConsumer(RLActivity rLActivity) {
        this.activity = rLActivity;
    }

    @Override
    public final void accept(Object object) {
        RLActivity rLActivity = this.activity;
        LearningExercise exercise = (LearningExercise)object;
        RLActivity$lessonServiceConnection$1.handleExerciseLoaded(rLActivity, exercise);
    }
}
