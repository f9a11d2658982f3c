/*
 * A Room database at schema version 1 that holds six entity tables and exposes one abstract DAO
 * getter per table; Room generates the implementation, and changing an entity's columns needs a
 * version change or a migration.
 */
package com.pelmebex.android.content.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = arrayOf(
        Chapter::class, Course::class, Dialect::class, Goal::class, Unit::class, Timestamp::class,
    ),
        version = 1
)
abstract class CourseDataDB : RoomDatabase() {
    abstract fun getChapterDAO(): ChapterDAO
    abstract fun getCourseDAO(): CourseDAO
    abstract fun getDialectDAO(): DialectDAO
    abstract fun getGoalDAO(): GoalDAO
    abstract fun getTimestampDAO(): TimestampDAO
    abstract fun getUnitDAO(): UnitDAO
}
