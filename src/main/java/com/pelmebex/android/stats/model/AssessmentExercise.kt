/*
 * Base for assessment exercises: it turns assessment slides into answerable questions, routes
 * submitted answers to them, and resolves where the assessment content lives. loadQuestions fills
 * the questions map that both submitAnswer overloads look up by key, so it must run before any
 * answer arrives. Subclasses supply prepareContent. The folder switches to the files-directory
 * copy once assessment.json exists there, and id follows that choice.
 */
package com.pelmebex.android.stats.model

import android.content.Context

import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.learning.assessment.AssessmentActivity.Companion.AssessmentType
import com.pelmebex.android.content.learning.assessment.AssessmentActivity.Companion.AssessmentType.CHAPTER_POST_QUIZ
import com.pelmebex.android.content.learning.assessment.AssessmentActivity.Companion.AssessmentType.CHAPTER_PRE_QUIZ
import com.pelmebex.android.content.learning.assessment.AssessmentActivity.Companion.AssessmentType.UNIT_POST_TEST
import com.pelmebex.android.content.learning.assessment.AssessmentActivity.Companion.AssessmentType.UNIT_PRE_TEST
import com.pelmebex.android.content.learning.assessment.slides.AssessmentSlide
import com.pelmebex.android.content.learning.assessment.slides.ConversationQuestionSlide
import com.pelmebex.android.content.learning.assessment.slides.CulturalQuestionSlide
import com.pelmebex.android.content.learning.assessment.slides.SentenceBuilderSlide
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.Unit

import java.io.File

abstract class AssessmentExercise(
        courseDataChapter: com.pelmebex.android.content.room.Chapter,
        unit: Unit,
        course: Course
): LearningExercise(-100, -1, courseDataChapter, unit, course) {
    val unitLimit = course.getUnitLimitForUser()

    private val courseNumber = course.courseNumber

    var slides: MutableList<AssessmentSlide> = arrayListOf()
    var chapters: List<Chapter> = listOf()

    /**
     * Keyed by the source slide's hashCode, and the linked map keeps questions in slide order.
     */
    val questions = linkedMapOf<Int, AssessmentQuestion>()

    /**
     * Checks the disk on every call, e.g. for course 7 it looks for 7/assessment/assessment.json
     * under filesDir.
     */
    private fun hasAssessmentFile() = File(MangoApp.mangoAppComponent.getContext().filesDir, getRelativePath(courseNumber) + "assessment.json").exists()

    override fun requiresLogin(): Boolean {
        return !LoginManager.isCourseAvailable(courseId)
    }

    /**
     * Clears earlier questions first. Only conversation, sentence-builder and cultural slides
     * become questions, and other slides are skipped.
     */
    open fun loadQuestions(sourceSlides: List<AssessmentSlide>) {
        questions.clear()
        for (slide in sourceSlides) {
            if (slide is ConversationQuestionSlide || slide is SentenceBuilderSlide || slide is CulturalQuestionSlide) {
                questions[slide.hashCode()] = AssessmentQuestion.createFromSlide(slide, unitNumber, chapterNumber, true)
            }
        }
    }

    abstract fun prepareContent()

    /**
     * Only chapter quizzes are scoped to a chapter, so every other type gets null.
     */
    fun getChapterNumberFor(assessmentType: AssessmentType): Int? {
        return when (assessmentType) {
            CHAPTER_PRE_QUIZ, CHAPTER_POST_QUIZ -> chapterNumber
            else -> null
        }
    }
    /**
     * Unit tests and chapter quizzes both carry the unit number; the remaining types get null.
     */
    fun getUnitNumberFor(assessmentType: AssessmentType): Int? {
        return when (assessmentType) {
            UNIT_PRE_TEST, UNIT_POST_TEST, CHAPTER_PRE_QUIZ, CHAPTER_POST_QUIZ -> unitNumber
            else -> null
        }
    }


    /**
     * The key must be a slide hashCode stored by loadQuestions; an unknown key throws a
     * NullPointerException from the !! assertion.
     */
    open fun submitAnswer(questionId: Int, answer: String) {
        questions[questionId]!!.handleAnswer(answer)
    }
    open fun submitAnswer(questionId: Int, answer: List<WordBank>, lcAnswerText: List<String>) {
        questions[questionId]!!.handleAnswer(answer, lcAnswerText)
    }

    // an assessment already present in the files dir takes precedence over the content path
    override fun folderPath(): String {
        return if (hasAssessmentFile())
            getRelativePath(courseNumber) else getContentPath(courseNumber)
    }

    /**
     * Because it reuses folderPath, the id changes once the assessment file appears in the files
     * directory.
     */
    override fun id(): String {
        return folderPath()
    }

    /**
     * A null extension gives the bare base name, while "json" gives assessment.json.
     */
    override fun getFileName(extension: String?): String {
        return if (extension == null) "assessment" else "assessment.$extension"
    }

    override val exerciseType: Int
        get() = 4

    override val unitId: Int
        get() = -1

    /**
     * For course 7 this is coursesCdnUrl followed by 7/assessment.zip.
     */
    override fun url(): String {
        return Constants.coursesCdnUrl + courseNumber + "/assessment.zip"
    }

    companion object {

        /**
         * For course 7 this gives content/courses/7/assessment/, while getRelativePath gives
         * 7/assessment/.
         */
        fun getContentPath(courseNumber: Int): String {
            return "content/courses/$courseNumber/assessment/"
        }

        fun getRelativePath(courseNumber: Int): String {
            return "$courseNumber/assessment/"
        }
    }
}
