/*
 * Binds one course from the adapter's list to a click handler, so a tap passes the adapter, that
 * exact course and the tapped view to ESLCourseAdapter.onCourseClick.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import android.view.View;

import com.pelmebex.android.content.room.Course;

public final class CourseItemClickListener implements View.OnClickListener {
    public final ESLCourseAdapter adapter;
    public final Course course;

    public CourseItemClickListener(ESLCourseAdapter eSLCourseAdapter, Course course) {
        this.adapter = eSLCourseAdapter;
        this.course = course;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The course captured at construction is the one passed, not one looked up when the click
        // happens.
        ESLCourseAdapter.onCourseClick(this.adapter, this.course, view);
    }
}
