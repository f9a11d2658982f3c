/*
 * RxJava Action bound to one LessonsViewHolder; each run calls LessonsViewHolder.onComplete with
 * that holder and nothing else.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Action;

public final class LessonsHolderCompleteAction implements Action {
    public final LessonListAdapter.LessonsViewHolder holder;

    public LessonsHolderCompleteAction(LessonListAdapter.LessonsViewHolder lessonsViewHolder) {
        this.holder = lessonsViewHolder;
    }

    @Override
    public final void run() {
        LessonListAdapter.LessonsViewHolder.onComplete(this.holder);
    }
}
