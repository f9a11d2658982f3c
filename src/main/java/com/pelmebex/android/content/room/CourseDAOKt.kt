/*
 * Keeps the courses whose courseId appears among the logged-in user's userCourses entries with the
 * given appNumber. It throws when there is no user or userCourses is null, and an empty result
 * means none matched.
 */
@file:JvmName("CourseDAOKt")

package com.pelmebex.android.content.room

import com.pelmebex.android.auth.login.LoginManager

fun List<Course>.filterCoursesByAppNumber(appNumber : Int = Course.APP_NUMBER_CONVERSATIONS) : List<Course> {
    val filteredUserCourses = LoginManager.user!!.userCourses!!
        .filter { (_, userCourse) -> userCourse.appNumber == appNumber }

    val courseIds = filteredUserCourses
        .map { (_, userCourse) -> userCourse.courseId }

    val retVal = this.filter { courseIds.contains(it.courseId) }

    return retVal
}
