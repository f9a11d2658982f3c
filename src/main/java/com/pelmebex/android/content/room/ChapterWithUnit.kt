/*
 * Room relation result that loads a Chapter with its Unit and course, and attaches the unit on
 * construction.
 */
package com.pelmebex.android.content.room

import androidx.room.Embedded
import androidx.room.Relation

data class ChapterWithUnit(
    @Embedded val chapter: Chapter,
    @Relation(parentColumn = "unitId", entityColumn = "unitId", entity = Unit::class)
    val unitWithCourse: UnitWithCourse
)
{
    /**
     * Without this, chapter.unit stays null and lessons() would fail at unit!!.
     */
    init {
        chapter.unit = unitWithCourse.unit
    }
}
