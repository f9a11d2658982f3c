/*
 * Room relation result that gives a unit its chapters sorted by number and points each chapter
 * back at the unit.
 */
package com.pelmebex.android.content.room

import androidx.room.Embedded
import androidx.room.Relation

@Suppress("unused")
data class UnitsWithChapters(
    @Embedded
    val unit: Unit,
    @Relation(parentColumn = "unitId", entityColumn = "unitId")
    val chapters: List<Chapter>,
) {
    init {
        unit.chapters = chapters.sortedBy { it.number }
        chapters.forEach {
            it.unit = unit
        }

    }
}
