/*
 * Room queries for dialects, linking them to courses through a course's targetDialectLocale.
 */
package com.pelmebex.android.content.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DialectDAO {
    /**
     * REPLACE lets the incremental feed overwrite dialects that changed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDialects(dialects: List<Dialect>)

    @Query("SELECT locale FROM Dialect INNER JOIN Course ON Course.targetDialectLocale = Dialect.locale WHERE course.courseId = :courseId")
    fun getLocaleByCourseId(courseId: String): String

    @Query("SELECT * FROM Dialect WHERE locale = :locale")
    fun getDialectByLocale(locale: String): Dialect

    /**
     * GROUP BY keeps one row per dialect; the relation then loads every course with that target
     * locale, not only the listed IDs.
     */
    @Query("SELECT Dialect.* FROM Dialect INNER JOIN Course ON Course.targetDialectLocale = Dialect.locale WHERE course.courseId IN (:courseIds)GROUP BY Dialect.locale ORDER BY Dialect.localizedName")
    fun getDialectsWithCourses(courseIds: List<String>): List<DialectWithCourses>

    @Query("SELECT * FROM Dialect WHERE locale = :locale")
    @Transaction
    fun getDialectWithCoursesUnitsAndChapters(locale: String): DialectWithCoursesUnitsAndChapters?

}
