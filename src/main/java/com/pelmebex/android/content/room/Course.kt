/*
 * Course is both a Room table row and a Jackson-deserialized object, and it is also the
 * DownloadableContent whose id, folder and download URL all come from courseNumber. Fields marked
 * @Ignore are not stored in the table: the dialects and units are filled in by the relation
 * wrapper classes, and until then they stay null. The unit and user methods read
 * LoginManager.user, and getUnitLimitForUser needs that user to be non-null.
 */
package com.pelmebex.android.content.room

import android.content.Context
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bugsnag.android.Bugsnag
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.data.DownloadableContent
import com.pelmebex.android.content.data.courses.CourseDeserializer
import com.pelmebex.android.stats.model.AssessmentExercise
import java.io.File

@Keep
@Entity
@JsonDeserialize(using = CourseDeserializer::class)
class Course(
        @PrimaryKey @JsonProperty("course_id") var courseId: String = "",
        @JsonProperty("localized_title") var localizedTitle: String = "",
        @JsonProperty("tag_names") var tagNames: String = "",
        @Ignore @JsonProperty("json_path") var jsonPath: String? = null,
        @ColumnInfo @JsonProperty("target_locale") var targetDialectLocale: String = "",
        @JsonProperty("source_locale") var sourceDialectLocale: String = "",
        @JsonIgnore var assessment: Boolean = false
) : Comparable<Course>, DownloadableContent {

    /**
     * courseNumber picks the storage folder and the download URL, while the DAO queries compare
     * appNumber with the APP_NUMBER constants.
     */
    @JsonIgnore
    var courseNumber: Int = 0
    @JsonIgnore
    var appNumber: Int = 0

    @Ignore
    @JsonIgnore
    var sourceDialect: Dialect? = null

    @Ignore
    @JsonIgnore
    var targetDialect: Dialect? = null

    /**
     * Stays null until CourseWithTargetDialectAndUnits sets it, already sorted by number; while
     * null, unit lookups give null or an empty list.
     */
    @Ignore
    @JsonIgnore
    var units: List<Unit>? = null

    /**
     * The id is the folder path, so it changes once the legacy assessment.json shows up or goes
     * away.
     */
    override fun id(): String {
        return folderPath()
    }

    /**
     * Appends courseNumber and "/assessment.zip" to a fixed base; for example, courseNumber 42
     * gives base + "42/assessment.zip".
     */
    override fun url(): String {
        val baseUrl = "https://cdn.example/new-courses-staging/"
        return baseUrl + courseNumber.toString() + "/assessment.zip"
    }

    /**
     * Looks in the app component's filesDir rather than in a passed-in Context.
     */
    private fun legacyDownloadExists(): Boolean {
        val oldDownloadedCourse = File(MangoApp.mangoAppComponent.getContext().filesDir,
            AssessmentExercise.getRelativePath(courseNumber) + "assessment.json")

        return oldDownloadedCourse.exists()
    }

    /**
     * The legacy relative path wins whenever its assessment.json exists; otherwise the content
     * path is used.
     */
    override fun folderPath(): String {
        return if (legacyDownloadExists())
            AssessmentExercise.getRelativePath(courseNumber)
        else
            AssessmentExercise.getContentPath(courseNumber)
    }

    /**
     * Compares courseId as a string, so "10" sorts before "9".
     */
    override fun compareTo(other: Course): Int {
        return this.courseId.compareTo(other.courseId)
    }

    /**
     * This is a substring test on the whole tagNames string, so a tag like "mainline" also counts.
     */
    fun isMain(): Boolean {
        return tagNames.contains(TAG_MAIN)
    }

    fun isLocked(): Boolean {
        return !LoginManager.isCourseAvailable(courseId)
    }

    /**
     * Wraps around: if the unit after unit.number does not exist, this returns unit 1.
     */
    fun getNextUnit(unit: Unit): Unit {
        return getUnitByNumOrFirst(unit.number + 1)
    }

    /**
     * Linear scan that returns the first unit with a matching number.
     */
    fun getUnitByNum(unitNum : Int) : Unit? {
        var retVal: Unit? = null
        units?.let {
            for (unit in it) {
                if (unit.number == unitNum) {
                    retVal = unit
                    break
                }
            }
        }
        return retVal
    }

    /**
     * If neither the requested unit nor unit 1 exists, the !! throws NullPointerException.
     */
    fun getUnitByNumOrFirst(unitNum : Int) : Unit {
        var unit = getUnitByNum(unitNum)
        if (unit == null) {
            unit = getUnitByNum(1)
        }
        return unit!!
    }

    fun getAssessmentJsonFile(context: Context): File {
        return File(context.filesDir, folderPath() + "assessment.json")
    }

    /**
     * True only if assessment.json exists under whichever folderPath is currently chosen.
     */
    override fun isDownloaded(context: Context): Boolean {
        return getAssessmentJsonFile(context).exists()
    }

    /**
     * Throws if no user is logged in; if the user has no entry for this courseId, the error is
     * reported and the limit is 0.
     */
    fun getUnitLimitForUser(): Int {
        val usersUnitLimit : Int
        val loggedInUser = LoginManager.user!!
        val userCourse = loggedInUser.userCourses?.get(this.courseId)
        if (userCourse == null) {
            Bugsnag.notify(Exception("User course ${this.courseId} not found in userCourse map"))
            usersUnitLimit = 0  // if userCourse is not found, default limit is 0
        } else {
            usersUnitLimit = userCourse.units
        }
        return usersUnitLimit
    }

    fun getUnitsForLoggedInUser(): List<Unit> {
        // With 12 units and a limit of 5 this gives the first 5; with a limit of 20 it gives all
        // 12; with units null it gives an empty list.
        return units?.subList(0, Math.min(units?.size ?: 0, getUnitLimitForUser())) ?: mutableListOf()
    }

    /**
     * True only when the course flag and the user's hasAssessment are both true; with no user it
     * is false.
     */
    fun courseAndUserHasAssessment(): Boolean {
        var retVal = false
        if (assessment) {
            val loggedInUser = LoginManager.user
            if (loggedInUser?.hasAssessment == true) {
                retVal = true
            }
        }
        return retVal
    }

    /**
     * Same rule as above, but using the user's hasPlacement.
     */
    fun courseAndUserHasPlacement(): Boolean {
        var retVal = false
        if (assessment) {
            val loggedInUser = LoginManager.user
            if (loggedInUser?.hasPlacement == true) {
                retVal = true
            }
        }
        return retVal
    }

    /**
     * FIELD_NAME_TAG_NAMES matches the tagNames property and column name.
     */
    companion object {
        const val APP_NUMBER_CONVERSATIONS = 1
        const val APP_NUMBER_LTR = 10
        const val TAG_MAIN = "main"
        const val TAG_FREE = "free"
        const val FIELD_NAME_TAG_NAMES = "tagNames"
    }
}
