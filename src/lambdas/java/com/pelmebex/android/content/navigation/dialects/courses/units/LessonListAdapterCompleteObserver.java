/*
 * Observes Unit-valued LiveData events and calls LessonListAdapter.onCompleteEvent with the
 * adapter captured at construction for each change; the Unit itself carries no data.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class LessonListAdapterCompleteObserver implements Observer {
    public final LessonListAdapter adapter;

    public LessonListAdapterCompleteObserver(LessonListAdapter lessonListAdapter) {
        this.adapter = lessonListAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        LessonListAdapter.onCompleteEvent(this.adapter, (Unit) obj);
    }
}
