package com.pelmebex.android.content.data

import com.pelmebex.android.content.room.CourseDataDB
import javax.inject.Inject

/**
 * Builds a chapter's exercise from the ids that travel in intents.
 */
class LearningExerciseFactory @Inject constructor(private val courseDataDB: CourseDataDB) {

    /**
     * Reading and listening are looked up among the chapter's exercises, every other type among its
     * lessons (-1 is the review). Blocking: call it off the main thread.
     */
    fun create(chapterId: Int, lessonNumber: Int, exerciseType: Int): LearningExercise {
        val chapter = courseDataDB.getChapterDAO().getChapterWithGoalsAndUnit(chapterId).chapter
        return if (exerciseType == LearningExercise.TYPE_READING_ACTIVITY
                || exerciseType == LearningExercise.TYPE_LISTENING_ACTIVITY) {
            chapter.getLearningExerciseByNum(lessonNumber)!!
        } else {
            chapter.getLessonByNum(lessonNumber)
        }
    }
}
