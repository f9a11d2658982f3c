/*
 * Observes a LiveData value and passes each change, cast to List, to
 * EslCoursesActivity.onCourseListChanged for the activity it was built with.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import androidx.lifecycle.Observer;

import java.util.List;

public final class EslCoursesActivityListObserver implements Observer {
    public final EslCoursesActivity activity;

    public EslCoursesActivityListObserver(EslCoursesActivity eslCoursesActivity) {
        this.activity = eslCoursesActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // The raw List cast checks only the list type, not the type of its elements.
        EslCoursesActivity.onCourseListChanged(this.activity, (List) obj);
    }
}
