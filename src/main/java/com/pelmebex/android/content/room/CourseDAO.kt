/*
 * CourseDAO mixes Room-generated queries with default methods that narrow their results in Kotlin.
 * The paths through filterCoursesByAppNumber need a logged-in user whose userCourses is non-null.
 * The relation queries return wrapper objects that copy their dialects into Course when they are
 * built.
 */
package com.pelmebex.android.content.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.pelmebex.android.content.data.LearningExercise

@Dao
interface CourseDAO {

    /**
     * SQL keeps rows with an en-US target, appNumber 1 and "main" in tagNames; the user filter
     * then keeps only courses listed under the user's appNumber 1 entries.
     */
    fun getAllCourses(): List<Course> {
        val coursesWithDialects: List<CourseWithSourceDialect> = getCoursesWithSourceDialect()
        val result = mutableListOf<Course>()
        for (coursesWithDialect in coursesWithDialects)
            result.add(coursesWithDialect.course)

        return result.filterCoursesByAppNumber(Course.APP_NUMBER_CONVERSATIONS)
    }

    @Transaction
    @Query("Select * FROM Course WHERE courseId = :courseId")
    fun findCourseWithDialects(courseId: String): CourseWithSourceAndTargetDialect?

    @Query("Select * FROM Course WHERE targetDialectLocale = 'en-US' AND appNumber = '1' AND tagNames LIKE '%main%'")
    @Transaction
    fun getCoursesWithSourceDialect(): List<CourseWithSourceDialect>

    @Query("Select * From Course WHERE targetDialectLocale = :targetDialectLocale AND sourceDialectLocale = :sourceDialectLocale")
    fun findCoursesByLocales(targetDialectLocale: String?, sourceDialectLocale: String?): List<Course>?

    @Query("Select * From Course WHERE targetDialectLocale = :targetDialectLocale AND sourceDialectLocale = :sourceDialectLocale AND appNumber IN (1,10)")
    fun getCoursesByLocales(targetDialectLocale: String, sourceDialectLocale: String): List<Course>

    /**
     * @param filterByUserCourses If true, we apply the additional requirement that the course must
     * be contained in the logged in user's userCourses map. If false, the user's userCourses is
     * ignored and only the locale and appNumber criteria are used as filters.
     */
    fun getCoursesFiltered(targetDialectLocale: String?,
                           sourceDialectLocale: String?,
                           appNumber : Int,
                           filterByUserCourses: Boolean): List<Course>? {

        // If either locale is null, this returns null without running the query.
        if (targetDialectLocale != null && sourceDialectLocale != null) {
            val retVal = findCoursesByLocales(targetDialectLocale, sourceDialectLocale)

            // The true branch matches on the appNumber stored in the user's course entries; the
            // false branch matches on the Course row's own appNumber.
            return if (filterByUserCourses) {
                  retVal?.let {
                    retVal.filterCoursesByAppNumber(appNumber)
                }
            } else {
                  retVal?.filter { it.appNumber == appNumber }
            }
        }
        return null
    }

    /**
     * Returns the first appNumber 10 course for the exercise's locales, ignoring the user; the
     * query has no ORDER BY, so SQLite decides which row is first.
     */
    fun getCourseForExercise(learningExercise: LearningExercise) : Course? {
        val listOfCourses = getCoursesFiltered(learningExercise.targetDialectLocale, learningExercise.sourceDialectLocale,
            Course.APP_NUMBER_LTR, filterByUserCourses = false)
        return listOfCourses?.let {
            if (it.isNotEmpty()) {
                it[0]
            } else {
                null
            }
        }
    }

    /**
     * A partial update located by the courseId primary key; only the assessment column changes.
     */
    @Update(entity = Course::class)
    fun updateAssessment(courseAssessmentUpdate: CourseAssessmentUpdate)

    /**
     * REPLACE lets the incremental feed overwrite courses that changed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCourses(courseInstances: List<Course>)

    /**
     * The property names must match Course column names for the partial update to map.
     */
    class CourseAssessmentUpdate(val courseId: String, val assessment: Boolean)
}
