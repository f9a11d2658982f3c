/*
 * Click listener that captures a LessonListAdapter and one LessonsViewHolder, then forwards each
 * click with the clicked View to LessonsViewHolder.onItemClick.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.view.View;

public final class LessonAdapterClickListener implements View.OnClickListener {
    public final LessonListAdapter adapter;
    public final LessonListAdapter.LessonsViewHolder holder;

    public LessonAdapterClickListener(LessonListAdapter lessonListAdapter, LessonListAdapter.LessonsViewHolder lessonsViewHolder) {
        this.adapter = lessonListAdapter;
        this.holder = lessonsViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The holder is fixed at construction, so every click passes that same holder object, even
        // if it has been rebound.
        LessonListAdapter.LessonsViewHolder.onItemClick(this.adapter, this.holder, view);
    }
}
