package com.pelmebex.android.content.room

import androidx.room.Embedded
import androidx.room.Relation

@Suppress("unused")
data class UnitWithCourse(
    @Embedded
    val unit: Unit,
    @Relation
    val courseWithTargetDialectAndUnits: CourseWithTargetDialectAndUnits,
    @Relation
    val chapters: List<Chapter>
) {
    /**
     * Attaches the related course and chapters to the unit, with chapters sorted by ascending
     * number.
     */
    init {
        unit.course = courseWithTargetDialectAndUnits.course
        unit.chapters = chapters.sortedBy { it.number }
    }
}
