/*
 * Carries a LessonsViewHolder and a String into a dialog click callback, so
 * LessonListAdapter.LessonsViewHolder.onNamedDialogClick gets both along with the dialog and the
 * button value, which the callback alone cannot supply.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.content.DialogInterface;

public final class LessonsViewHolderNamedDialogListener implements DialogInterface.OnClickListener {
    public final LessonListAdapter.LessonsViewHolder holder;
    /**
     * Captured when the listener is built and final, so the handler receives the string as it was
     * at that time.
     */
    public final String name;

    public LessonsViewHolderNamedDialogListener(LessonListAdapter.LessonsViewHolder lessonsViewHolder, String str) {
        this.holder = lessonsViewHolder;
        this.name = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        LessonListAdapter.LessonsViewHolder.onNamedDialogClick(this.holder, this.name, dialogInterface, i);
    }
}
