/*
 * Shared, stateless click listener (INSTANCE) that passes each clicked View to
 * LessonsViewHolder.onViewClick; the private constructor stops other code creating more.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.view.View;

public final class LessonViewClickListener implements View.OnClickListener {
    public static final LessonViewClickListener INSTANCE = new LessonViewClickListener();

    private LessonViewClickListener() {
    }

    @Override
    public final void onClick(View view) {
        LessonListAdapter.LessonsViewHolder.onViewClick(view);
    }
}
