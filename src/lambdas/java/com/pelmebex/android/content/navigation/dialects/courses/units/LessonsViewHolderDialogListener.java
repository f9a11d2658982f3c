/*
 * Handles a dialog button press by passing the dialog and the button value to the static
 * LessonListAdapter.LessonsViewHolder.onDeleteDialogClick; it keeps no state, so one shared
 * INSTANCE serves every dialog that uses it.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.content.DialogInterface;

public final class LessonsViewHolderDialogListener implements DialogInterface.OnClickListener {
    public static final LessonsViewHolderDialogListener INSTANCE = new LessonsViewHolderDialogListener();

    private LessonsViewHolderDialogListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // The int is the button constant, such as DialogInterface.BUTTON_POSITIVE, or the item
        // position for list dialogs, and is passed through unchanged.
        LessonListAdapter.LessonsViewHolder.onDeleteDialogClick(dialogInterface, i);
    }
}
