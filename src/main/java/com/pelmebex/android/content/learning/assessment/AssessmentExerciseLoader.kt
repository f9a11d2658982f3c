package com.pelmebex.android.content.learning.assessment

import android.app.Application

import com.pelmebex.android.Constants
import com.pelmebex.android.objectMapper
import com.pelmebex.android.content.learning.assessment.AssessmentActivity.Companion.AssessmentType
import com.pelmebex.android.stats.model.Assessment
import com.pelmebex.android.stats.model.AssessmentDetails
import com.pelmebex.android.stats.model.AssessmentExercise
import com.pelmebex.android.stats.model.ChapterQuiz
import com.pelmebex.android.stats.model.CourseTest
import com.pelmebex.android.stats.model.PlacementTest
import com.pelmebex.android.stats.model.UnitTest

import java.io.File

/**
 * Builds the exercise for the view model's chapter and assessment type and fills the view model's
 * fields from it. It deserializes an Assessment from the file with the shared objectMapper, then
 * loads the chapter with its unit and course from the course database. It then picks an
 * AssessmentExercise subtype by vm.assessmentType. After that it sets the audio base path under
 * the app's files directory, prepares the content, and records the details and the right-to-left
 * flag. It publishes the exercise last.
 */
internal suspend fun loadAssessmentExercise(filePath: String, vm: AssessmentActivityVM, application: Application) {
    val file = File(filePath)
    // A read or parse failure throws here, before any view model field is written.
    val assessment = objectMapper.readValue(file, Assessment::class.java)
    // The query runs on this coroutine's thread, which must not be the main thread.
    val chapter = vm.courseDataDB.getChapterDAO().getChapterWithUnit(vm.chapterId).chapter
    // A chapter with no unit, or a unit with no course, throws NullPointerException here.
    val unit = chapter.unit!!
    val course = unit.course!!
    vm.sourceDialectLocale = course.sourceDialectLocale
    vm.languageCode = vm.courseDataDB.getDialectDAO().getLocaleByCourseId(course.courseId)

    // The when is used as a value, so it must cover every AssessmentType, and a new type fails to
    // compile until it is handled here.
    val exercise: AssessmentExercise = when (vm.assessmentType) {
        AssessmentType.CHAPTER_PRE_QUIZ, AssessmentType.CHAPTER_POST_QUIZ -> {
            // Only the entry whose unit and chapter numbers both match is used, and with
            // duplicates the first one wins. If nothing matches, this throws NullPointerException.
            ChapterQuiz(chapter, unit, course, assessment.chapters.find { it.unitNum == unit.number && it.chapterNum == chapter.number }!!)
        }
        AssessmentType.UNIT_PRE_TEST, AssessmentType.UNIT_POST_TEST -> {
            UnitTest(chapter, unit, course, assessment)
        }
        AssessmentType.COURSE_TEST -> {
            CourseTest(chapter, unit, course, assessment)
        }
        AssessmentType.PLACEMENT_TEST -> {
            PlacementTest(chapter, unit, course, assessment)
        }
    }

    val constants = Constants
    val rootFolder = application.filesDir.path + constants.fileSeparator

    vm.audioBasePath = rootFolder + exercise.folderPath()
    exercise.prepareContent()
    vm.details = AssessmentDetails(exercise, vm.assessmentType)
    // This relies on languageCode having been set by the lookup above.
    vm.isRtl = constants.rightToLeftLanguages.contains(vm.languageCode)
    // Published last so observers see every other field already set; posted, as this runs off the
    // main thread.
    vm.exercise.postValue(exercise)
}
