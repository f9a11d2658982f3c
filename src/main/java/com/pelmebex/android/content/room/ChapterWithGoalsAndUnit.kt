/*
 * Room relation result that loads a Chapter with its Unit (and that unit's course) and its Goal
 * rows. On construction it wires the unit into the chapter and splits the goals into conversation
 * and grammar lists.
 */
package com.pelmebex.android.content.room

import androidx.room.Embedded
import androidx.room.Relation

data class ChapterWithGoalsAndUnit(
    @Embedded val chapter: Chapter,
    @Relation(parentColumn = "unitId", entityColumn = "unitId", entity = Unit::class)
    val unitWithCourse: UnitWithCourse,
    @Relation(parentColumn = "chapterId", entityColumn = "chapterId")
    val goals: List<Goal>)
{
    /**
     * This runs as Room builds the object, so a chapter from this query can build lessons at once.
     * Any goal of another type ends up in neither list.
     */
    init {
        chapter.unit = unitWithCourse.unit
        chapter.conversationGoals = goals.filter { goal ->
            goal.goalType == Goal.GoalType.CONVERSATION
        }
        chapter.grammarGoals = goals.filter { goal ->
            goal.goalType == Goal.GoalType.GRAMMAR
        }
    }
}
