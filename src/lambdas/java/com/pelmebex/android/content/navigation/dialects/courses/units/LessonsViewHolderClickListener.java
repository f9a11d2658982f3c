/*
 * Forwards a click to LessonListAdapter.LessonsViewHolder.onContinueLearningClick with the adapter
 * captured at construction and the clicked view; no holder or item is stored, so the handler gets
 * only those two.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.view.View;

public final class LessonsViewHolderClickListener implements View.OnClickListener {
    public final LessonListAdapter adapter;

    public LessonsViewHolderClickListener(LessonListAdapter lessonListAdapter) {
        this.adapter = lessonListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LessonListAdapter.LessonsViewHolder.onContinueLearningClick(this.adapter, view);
    }
}
