/*
 * RxJava Action whose run calls the static ReviewProgressFragment.onStartExerciseClick with the
 * fragment captured at construction; it takes no input and returns nothing.
 */
package com.pelmebex.android.content.learning.ltr;

import io.reactivex.rxjava3.functions.Action;

public final class ReviewProgressCompletionAction implements Action {
    public final ReviewProgressFragment $fragment;

    public ReviewProgressCompletionAction(ReviewProgressFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void run() {
        ReviewProgressFragment.onStartExerciseClick(this.$fragment);
    }
}
