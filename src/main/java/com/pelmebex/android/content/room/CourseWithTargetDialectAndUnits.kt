/*
 * Loads a course with its target dialect and its units with chapters, then stores the dialect and
 * the units sorted by number on the course; the sort matters because getUnitsForLoggedInUser takes
 * a leading slice of that list.
 */
package com.pelmebex.android.content.room

import androidx.room.Embedded
import androidx.room.Relation

data class CourseWithTargetDialectAndUnits(
        @Embedded val course: Course,
        @Relation(parentColumn="targetDialectLocale", entityColumn="locale")
        val dialect: Dialect,
        @Relation(parentColumn="courseId", entityColumn="courseId", entity = Unit::class)
        val unitsWithChapters: MutableList<UnitsWithChapters>
) {
    init {
        course.targetDialect = dialect
        val units : List<Unit> = unitsWithChapters.map { it.unit }
        course.units = units.sortedBy { it.number }
    }
}
