/*
 * Click listener that captures a LessonsViewHolder and a string at construction and forwards both,
 * with the clicked View, to LessonsViewHolder.onTagClick on every click.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.view.View;

public final class LessonTagClickListener implements View.OnClickListener {
    public final LessonListAdapter.LessonsViewHolder holder;
    public final String text;

    public LessonTagClickListener(LessonListAdapter.LessonsViewHolder lessonsViewHolder, String str) {
        this.holder = lessonsViewHolder;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        LessonListAdapter.LessonsViewHolder.onTagClick(this.holder, this.text, view);
    }
}
