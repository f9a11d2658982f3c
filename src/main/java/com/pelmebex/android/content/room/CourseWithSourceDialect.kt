/*
 * Like the two-dialect wrapper, but it attaches only the source dialect; getAllCourses unwraps
 * these back into courses.
 */
package com.pelmebex.android.content.room

import androidx.room.Embedded
import androidx.room.Relation

data class CourseWithSourceDialect(
        @Embedded val course: Course,
        @Relation(parentColumn="sourceDialectLocale", entityColumn="locale")
        val dialect: Dialect
) {
    init {
        course.sourceDialect = dialect
    }
}
