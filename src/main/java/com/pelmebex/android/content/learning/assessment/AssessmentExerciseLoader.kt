package com.pelmebex.android.content.learning.assessment

import android.app.Application

import com.pelmebex.android.Constants
import com.pelmebex.android.objectMapper
import com.pelmebex.android.content.learning.assessment.AssessmentActivity.Companion.AssessmentType
import com.pelmebex.android.stats.model.Assessment
import com.pelmebex.android.stats.model.AssessmentExercise
import com.pelmebex.android.stats.model.ChapterQuiz
import com.pelmebex.android.stats.model.CourseTest
import com.pelmebex.android.stats.model.PlacementTest
import com.pelmebex.android.stats.model.UnitTest

import java.io.File

internal suspend fun loadAssessmentExercise(filePath: String, vm: AssessmentActivityVM, application: Application) {
    val file = File(filePath)
    val assessment = objectMapper.readValue(file, Assessment::class.java)
    // blockingGet blocks this coroutine's thread until the chapter query returns.
    val chapter = vm.database.chapterDAO().getChapter(vm.chapterId).blockingGet()
    // Throws NullPointerException if the chapter has no unit or the unit has no course.
    val unit = chapter.unit!!
    val course = unit.course!!
    vm.setSourceDialectLocale(course.sourceDialectLocale)
    vm.setCourseLocale(vm.database.dialectDAO().getLocaleByCourseId(course.courseId))

    // The when is used as a value, so it must cover every AssessmentType.
    val exercise: AssessmentExercise = when (vm.assessmentType()) {
        AssessmentType.CHAPTER_PRE_QUIZ, AssessmentType.CHAPTER_POST_QUIZ -> {
            // Throws if the assessment has no entry for this unit and chapter number.
            ChapterQuiz(chapter, unit, course, assessment.chapters.find { it.unitNum == unit.number && it.chapterNum == chapter.number }!!)
        }
        AssessmentType.UNIT_PRE_TEST, AssessmentType.UNIT_POST_TEST -> {
            UnitTest(chapter, unit, course, assessment)
        }
        AssessmentType.COURSE_TEST -> {
            CourseTest(chapter, unit, course, assessment)
        }
        AssessmentType.PLACEMENT_TEST -> {
            PlacementTest.parse(chapter, unit, course, assessment)
        }
    }

    val constants = Constants
    // Exercise folder is an app-private path: filesDir, a separator, then the exercise's relative
    // folder.
    val rootFolder = application.filesDir.path + constants.fileSeparator

    vm.setExerciseFolder(rootFolder + exercise.folderPath())
    exercise.prepareContent()
    vm.setExercise(exercise)
    vm.setChapters(exercise.chapters)
    vm.setRightToLeft(constants.rightToLeftLanguages.contains(exercise.courseLocale()))
    // Published last so observers see every other field already set; setValue must run on the main
    // thread.
    vm.exerciseLiveData().setValue(exercise)
}
