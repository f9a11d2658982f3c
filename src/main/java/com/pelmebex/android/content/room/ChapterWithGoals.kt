/*
 * Room relation result that pairs a Chapter with every Goal row sharing its chapterId.
 */
package com.pelmebex.android.content.room

import androidx.room.Embedded
import androidx.room.Relation

data class ChapterWithGoals(
    @Embedded var chapter: Chapter,
    @Relation(parentColumn = "chapterId", entityColumn = "chapterId")
    var goals: List<Goal>)
