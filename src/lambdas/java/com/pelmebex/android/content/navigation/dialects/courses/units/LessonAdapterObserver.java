/*
 * Lifecycle Observer that passes each change, cast to kotlin Unit, to
 * LessonListAdapter.onDataChanged with its adapter; any other non-null value throws
 * ClassCastException.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class LessonAdapterObserver implements Observer {
    public final LessonListAdapter adapter;

    public LessonAdapterObserver(LessonListAdapter lessonListAdapter) {
        this.adapter = lessonListAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        LessonListAdapter.onDataChanged(this.adapter, (Unit) obj);
    }
}
