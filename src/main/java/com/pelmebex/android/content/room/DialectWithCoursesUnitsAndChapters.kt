/*
 * Room relation result that loads a dialect with its courses. On construction, it points each
 * course back at the dialect and stores the course list on the dialect.
 */
package com.pelmebex.android.content.room

import androidx.room.Embedded
import androidx.room.Relation

@Suppress("unused")
data class DialectWithCoursesUnitsAndChapters(
    @Embedded
    val dialect: Dialect,
    @Relation(parentColumn = "locale", entityColumn = "targetDialectLocale", entity = Course::class)
    val coursesWithUnitsAndChapters: List<CoursesWithUnitsAndChapters>,
) {
    init {
        val courses = mutableListOf<Course>()
        coursesWithUnitsAndChapters.forEach {
            courses.add(it.course)
            it.course.targetDialect = dialect
        }
        dialect.courses = courses
    }
}
