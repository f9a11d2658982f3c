/*
 * Supplies the subscribe step of an RxJava Single of LearningExercise: for each subscriber it
 * passes the captured activity and that subscriber's SingleEmitter to
 * LTRActivity.access$subscribeExercise, the emitter being how the Single delivers its result.
 */
package com.pelmebex.android.content.learning.ltr;

import com.pelmebex.android.content.data.LearningExercise;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class LTRActivitySingleOnSubscribe implements SingleOnSubscribe<LearningExercise> {
    public final LTRActivity $activity;

    public LTRActivitySingleOnSubscribe(LTRActivity $activity) {
        this.$activity = $activity;
    }

    @Override
    public final void subscribe(SingleEmitter<LearningExercise> it) {
        LTRActivity.access$subscribeExercise(this.$activity, it);
    }
}
