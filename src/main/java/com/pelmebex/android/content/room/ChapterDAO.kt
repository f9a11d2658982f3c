package com.pelmebex.android.content.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ChapterDAO{
    /**
     * Runs the chapter query and its relation queries in one transaction so they read consistent
     * data.
     */
    @Transaction
    @Query("SELECT * FROM chapter WHERE chapterId = :chapterId")
    fun getChapterWithGoalsAndUnit(chapterId: Int): ChapterWithGoalsAndUnit

    @Transaction
    @Query("SELECT * FROM chapter WHERE chapterId = :chapterId")
    fun getChapterWithUnit(chapterId: Int): ChapterWithUnit

    @Insert
    fun insertChapter(chapter: Chapter)
}
