/*
 * Room result holding a course with its units and chapters; init links each unit back to the
 * course and gives the course those units sorted by number.
 */
package com.pelmebex.android.content.room

import androidx.room.Embedded
import androidx.room.Relation

data class CoursesWithUnitsAndChapters(
    @Embedded
    val course: Course,
    @Relation(parentColumn = "courseId", entityColumn = "courseId", entity = Unit::class)
    val unitsWithChapters: List<UnitsWithChapters>
) {
    init {
        val units = mutableListOf<Unit>()
        unitsWithChapters.forEach {
            units.add(it.unit)
            it.unit.course = course
        }
        course.units = units.sortedBy(Unit::number)
    }
}
