package com.pelmebex.android.stats.model

import android.content.Context
import androidx.annotation.Keep
import com.bugsnag.android.Bugsnag
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.databind.util.StdDateFormat
import com.pelmebex.android.content.room.CourseDAO
import com.pelmebex.android.content.room.CourseWithSourceAndTargetDialect
import com.pelmebex.android.content.room.Dialect
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parent class for log entry data objects.
 * Parses the start time of the log and resolves the display name and app id of its course.
 */
@Keep
abstract class LogEntry(
        courseId: String,
        sortDate: String?
) {

    abstract val titleTextAppearance: Int

    /**
     * Date the log started; epoch zero if the start time cannot be parsed.
     */
    @JsonIgnore
    val startedAtDate: Date = try {
        // The !! turns a null sortDate into an exception, so it gets the same fallback as a string
        // that won't parse.
        StdDateFormat().parse(sortDate!!)!!
    } catch (e: Exception) {
        // Every parse failure is reported and falls back to epoch zero, so dateString and time
        // show the epoch instead of throwing.
        Bugsnag.notify(e)
        Date(0)
    }

    /**
     * Formatted once, on first access, with the default locale at that moment. Later locale
     * changes are not reflected.
     */
    val dateString : String by lazy {
        SimpleDateFormat("MMM/d/yyyy", Locale.getDefault()).format(startedAtDate)
    }

    val time : String by lazy {
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(startedAtDate)
    }

    /**
     * Unique identifier for the course for this log entry
     */
    var courseId: String = courseId

    /**
     * Display name of the target dialect, populated by [initializeNameAndAppId]
     */
    var targetDialectDisplayName = ""

    /**
     * Returns the target dialect display name, reporting an empty one to Bugsnag.
     */
    fun getCourseName(): String {
        // Stays empty until initializeNameAndAppId has run, so calling this earlier reports and
        // returns "".
        if (targetDialectDisplayName.isNullOrEmpty()) {
            Bugsnag.notify(Exception("Empty localized name for course id: $courseId"))
            return ""
        }
        else return targetDialectDisplayName
    }

    /**
     * Stays 0 until initializeNameAndAppId runs.
     */
    var courseAppId: Int = 0

    /**
     * Looks up the course to fill in the target dialect display name and the app id.
     */
    fun initializeNameAndAppId(courseDAO: CourseDAO) {
        // Throws if the course or either of its dialects is missing.
        val courseDialectObject: CourseWithSourceAndTargetDialect = courseDAO.findCourseWithDialects(courseId)!!

        val courseTargetDialect: Dialect = courseDialectObject.course.targetDialect!!

        val courseSourceDialect: Dialect = courseDialectObject.course.sourceDialect!!

        targetDialectDisplayName = Dialect.pickDisplayName(courseTargetDialect, courseSourceDialect)

        courseAppId = courseDialectObject.course.appNumber
    }

    // Abstract Methods

    /**
     * Initializes display string, custom based on implementer's log type
     */
    abstract fun getTitle(context: Context) : String

    /**
     * Initializes display string, custom based on implementer's log type
     */
    abstract fun getDetailString(context: Context) : String
}
