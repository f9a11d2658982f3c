/*
 * Mutable position in a course; every index starts at -1.
 */
package com.pelmebex.android.stats.model

class CourseNavigation {
    var timestamp: Long = 0
    var chapterIndex = -1
    var lessonIndex = -1
    var activityIndex = -1
    var slideIndex = -1
    var questionIndex = -1
}
