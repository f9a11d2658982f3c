package com.pelmebex.android.content.data

import android.content.Context
import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.navigation.dialects.courses.CourseUtil
import com.pelmebex.android.content.room.Chapter
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.content.room.Unit
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.stats.StatsWrapper
import java.io.File

/**
 * One exercise of a chapter: a lesson (numbers 1..n), the review (-1), listening (-2), reading (-3)
 * or an assessment. [cumulativeNumber] is the display number counted across the whole course.
 *
 * A chapter is downloaded as one zip, so every exercise of a chapter shares the folder and the
 * URL; each exercise keeps its own download id.
 */
abstract class LearningExercise(
    val lessonNumber: Int,
    val cumulativeNumber: Int,
    val chapter: Chapter,
    val unit: Unit,
    val course: Course
) : DownloadableContent {

    val courseId: String
        get() = course.courseId

    val unitNumber: Int
        get() = unit.number

    val chapterNumber: Int
        get() = chapter.number

    val chapterId: Int
        get() = chapter.chapterId

    open val unitId: Int
        get() = unit.unitId

    /**
     * 0 lesson, 1 review, 2 listening, 3 reading, 4 assessment.
     */
    abstract val exerciseType: Int

    /**
     * The exercise's base file name, with the extension appended when one is given.
     */
    abstract fun getFileName(extension: String?): String

    open val jsonFileName: String
        get() = getFileName("json")

    open fun getJSONFile(): File = File(filesDir(), folderPath() + jsonFileName)

    val jsonContent: String
        get() = getJSONFile().readText()

    /**
     * Absolute path of the exercise's folder, ending in a separator so audio names can be appended.
     */
    val directoryPath: String
        get() = filesDir().path + Constants.fileSeparator + folderPath()

    /**
     * Reading and listening run over three screens: start, questions and completed.
     */
    open val slideCount: Int
        get() = 3

    val targetDialectLocale: String
        get() = course.targetDialectLocale

    val sourceDialectLocale: String
        get() = course.sourceDialectLocale

    val hasEnglishTargetDialect: Boolean
        get() = targetDialectLocale == Dialect.ENGLISH_DIALECT_LOCALE

    val targetDialectLocalizedName: String
        get() = course.targetDialect?.localizedName ?: ""

    val isCompleted: Boolean
        get() = StatsWrapper.isLessonCompleted(this)

    /**
     * True when the stats hold a position in this exercise, i.e. it is where the user left off.
     */
    val isResumable: Boolean
        get() = StatsWrapper.getCurrentSlideNum(this) >= 0

    /**
     * Chapters are counted across the units of the course, so unit 1 chapter 1 is 1.
     */
    private val chapterCumulativeNumber: Int
        get() = (course.units ?: emptyList()).filter { it.number < unit.number }.sumOf { it.chapters.size } + chapter.number

    /**
     * The first chapter of a course is open to everyone; the rest need the course in the user's
     * courses.
     */
    fun isAvailable(): Boolean = LoginManager.isCourseAvailableOrFirst(courseId, chapterCumulativeNumber)

    open fun requiresLogin(): Boolean = !isAvailable()

    /**
     * 6 locked, 3 downloaded, 2 downloading, 0 not downloaded; the codes follow
     * ContentDownloadManager.download.
     */
    fun getStatus(context: Context): Int = when {
        !isAvailable() -> 6
        isDownloaded(context) -> 3
        ContentDownloadManager.isDownloading(id()) -> 2
        else -> 0
    }

    private val nextExerciseDetails: CourseUtil.NextExerciseDetails
        get() = CourseUtil.findNextExercise(exerciseType, lessonNumber, chapter, unit, course, chapterCumulativeNumber)

    /**
     * 0 next exercise open, 2 locked (no parent account), 3 locked (parent account), 4 course
     * finished.
     */
    val nextExerciseState: Int
        get() = nextExerciseDetails.state

    /**
     * The exercise that follows this one, or null when there is none or it is locked. An index of
     * 0 points at the first exercise of the next chapter.
     */
    val next: LearningExercise?
        get() {
            val details = nextExerciseDetails
            val nextChapter = details.chapter ?: return null
            val index = details.index ?: return null
            return if (index == 0) nextChapter.learningExercises().first() else nextChapter.getLearningExerciseByNum(index)
        }

    /**
     * The exercise's file in its folder, without extension, e.g. ".../1001/lesson-001".
     */
    override fun id(): String = folderPath() + getFileName(null)

    override fun url(): String =
        Constants.coursesCdnUrl + "${course.courseNumber}/${unit.unitId}/${chapter.chapterId}.zip"

    /**
     * A chapter downloaded to the legacy folder is still read from there.
     */
    override fun folderPath(): String {
        val legacyPath = "${course.courseNumber}/${unit.unitId}/${chapter.chapterId}/"
        return if (File(filesDir(), legacyPath + jsonFileName).exists()) legacyPath
        else "content/courses/${course.courseNumber}/${unit.unitId}/${chapter.chapterId}/"
    }

    override fun isDownloaded(context: Context): Boolean = getJSONFile().exists()

    private fun filesDir(): File = MangoApp.mangoAppComponent.getContext().filesDir

    companion object {
        const val TYPE_LISTENING_ACTIVITY = 2
        const val TYPE_READING_ACTIVITY = 3

        /**
         * Maps a lesson number to its exercise type: -1 review, -2 listening, -3 reading, anything
         * else a lesson.
         */
        fun activityTypeOf(lessonNumber: Int): Int = when (lessonNumber) {
            -1 -> 1
            -2 -> TYPE_LISTENING_ACTIVITY
            -3 -> TYPE_READING_ACTIVITY
            else -> 0
        }
    }
}
