package com.pelmebex.android.content.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DialectDAO {
    @Insert
    fun insertDialects(dialects: List<Dialect>)

    @Query("")
    fun getLocaleByCourseId(courseId: String): String

    @Query("")
    fun getDialectByLocale(locale: String): Dialect

    @Query("")
    fun getDialectsWithCourses(courseIds: List<String>): List<DialectWithCourses>

    /**
     * The transaction reads the dialect and its nested courses, units and chapters as one
     * consistent snapshot.
     */
    @Query("")
    @Transaction
    fun getDialectWithCoursesUnitsAndChapters(locale: String): DialectWithCoursesUnitsAndChapters?

}
