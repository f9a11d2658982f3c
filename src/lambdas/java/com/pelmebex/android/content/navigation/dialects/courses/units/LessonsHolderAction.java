/*
 * RxJava Action that, each time it runs, calls LessonsViewHolder.onLessonActionComplete with the
 * holder and adapter fixed at construction.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Action;

public final class LessonsHolderAction implements Action {
    public final LessonListAdapter.LessonsViewHolder holder;
    public final LessonListAdapter adapter;

    public LessonsHolderAction(LessonListAdapter.LessonsViewHolder lessonsViewHolder, LessonListAdapter lessonListAdapter) {
        this.holder = lessonsViewHolder;
        this.adapter = lessonListAdapter;
    }

    @Override
    public final void run() {
        // The action keeps no state of its own, so running it twice repeats the call.
        LessonListAdapter.LessonsViewHolder.onLessonActionComplete(this.holder, this.adapter);
    }
}
