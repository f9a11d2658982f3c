/*
 * RxJava Consumer of LearningExercise: each emitted exercise is handed, along with the activity
 * captured at construction, to LTRActivity.onExerciseLoaded, linking a loading stream's success
 * path to that activity.
 */
package com.pelmebex.android.content.learning.ltr;

import com.pelmebex.android.content.data.LearningExercise;

import io.reactivex.rxjava3.functions.Consumer;

public final class LTRExerciseLoadConsumer implements Consumer<LearningExercise> {
    public final LTRActivity $activity;

    public LTRExerciseLoadConsumer(LTRActivity $activity) {
        this.$activity = $activity;
    }

    @Override
    public final void accept(LearningExercise exercise) {
        LTRActivity.onExerciseLoaded(this.$activity, exercise);
    }
}
