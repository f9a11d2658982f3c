/*
 * A Room relation result that joins both dialects to the course by locale and, on construction,
 * copies them into the course's unstored fields, so callers can then use the course on its own.
 */
package com.pelmebex.android.content.room

import androidx.room.Embedded
import androidx.room.Relation

data class CourseWithSourceAndTargetDialect(
        @Embedded val course: Course,
        @Relation(parentColumn="sourceDialectLocale", entityColumn="locale")
        val sourceDialect: Dialect,
        @Relation(parentColumn="targetDialectLocale", entityColumn="locale")
        val targetDialect: Dialect
) {
    init {
        course.sourceDialect = sourceDialect
        course.targetDialect = targetDialect
    }
}
