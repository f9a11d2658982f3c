/*
 * Click listener that keeps a LessonsViewHolder and a string from construction and passes both,
 * with the clicked View, to LessonsViewHolder.onTagRetryClick each time it fires.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.view.View;

public final class LessonTagRetryClickListener implements View.OnClickListener {
    public final LessonListAdapter.LessonsViewHolder holder;
    public final String text;

    public LessonTagRetryClickListener(LessonListAdapter.LessonsViewHolder lessonsViewHolder, String str) {
        this.holder = lessonsViewHolder;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        LessonListAdapter.LessonsViewHolder.onTagRetryClick(this.holder, this.text, view);
    }
}
