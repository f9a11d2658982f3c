/*
 * Room result of a dialect with the courses targeting its locale, copied onto the dialect for
 * isFree.
 */
package com.pelmebex.android.content.room

import androidx.room.Embedded
import androidx.room.Relation

data class DialectWithCourses(
    @Embedded
    val dialect: Dialect,
    @Relation(parentColumn = "locale", entityColumn = "targetDialectLocale")
    val courses: List<Course>
) {
    init {
        dialect.courses = courses
    }
}
