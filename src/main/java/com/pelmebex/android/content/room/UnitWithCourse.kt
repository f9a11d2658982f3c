/*
 * Room relation result that loads a unit with its course and chapters. It then attaches the course
 * and the number-sorted chapters to the unit.
 */
package com.pelmebex.android.content.room

import androidx.room.Embedded
import androidx.room.Relation

@Suppress("unused")
data class UnitWithCourse(
    @Embedded
    val unit: Unit,
    @Relation(parentColumn = "courseId", entityColumn = "courseId", entity = Course::class)
    val courseWithTargetDialectAndUnits: CourseWithTargetDialectAndUnits,
    @Relation(parentColumn = "unitId", entityColumn = "unitId")
    val chapters: List<Chapter>
) {
    init {
        unit.course = courseWithTargetDialectAndUnits.course
        unit.chapters = chapters.sortedBy { it.number }
    }
}
