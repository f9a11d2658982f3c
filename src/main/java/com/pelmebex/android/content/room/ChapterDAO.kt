package com.pelmebex.android.content.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ChapterDAO{
    /**
     * Runs the chapter query and its relation queries in one transaction so they read consistent
     * data.
     */
    @Transaction
    @Query("Select * FROM Chapter WHERE chapterId = :chapterId")
    fun getChapterWithGoalsAndUnit(chapterId: Int): ChapterWithGoalsAndUnit

    @Transaction
    @Query("Select * FROM Chapter WHERE chapterId = :chapterId")
    fun getChapterWithUnit(chapterId: Int): ChapterWithUnit

    /**
     * REPLACE lets a new download of a course's contents overwrite the chapters it already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChapter(chapter: Chapter)
}
