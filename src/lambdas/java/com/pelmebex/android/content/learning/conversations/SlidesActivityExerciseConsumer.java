/*
 * RxJava consumer that casts each item to LearningExercise and hands it, with the activity stored
 * at construction, to SlidesActivity.onExerciseChangedStatic.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.content.data.LearningExercise;

import io.reactivex.rxjava3.functions.Consumer;

public final class SlidesActivityExerciseConsumer implements Consumer {
    public final SlidesActivity activity;

    public SlidesActivityExerciseConsumer(SlidesActivity slidesActivity) {
        this.activity = slidesActivity;
    }

    @Override
    public final void accept(Object obj) {
        SlidesActivity.onExerciseChangedStatic(this.activity, (LearningExercise) obj);
    }
}
