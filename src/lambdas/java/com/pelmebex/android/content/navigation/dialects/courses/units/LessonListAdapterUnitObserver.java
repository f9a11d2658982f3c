/*
 * Forwards each Unit LiveData change to LessonListAdapter.onUnitEvent with the stored adapter, a
 * different handler from the one LessonListAdapterCompleteObserver calls on the same adapter type.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class LessonListAdapterUnitObserver implements Observer {
    public final LessonListAdapter adapter;

    public LessonListAdapterUnitObserver(LessonListAdapter lessonListAdapter) {
        this.adapter = lessonListAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        LessonListAdapter.onUnitEvent(this.adapter, (Unit) obj);
    }
}
