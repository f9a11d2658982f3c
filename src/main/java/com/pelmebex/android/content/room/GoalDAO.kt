/*
 * Room access to goals: one insert and a bulk delete by chapter.
 */
package com.pelmebex.android.content.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface GoalDAO {
    @Insert
    fun insertGoal(goal: Goal)

    @Query("delete from goal where chapterId = :chapterId")
    fun deleteByChapterId(chapterId: Int)
}
