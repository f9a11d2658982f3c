/*
 * Decides where a learner goes after finishing an exercise, then acts on that decision.
 * findNextExercise works out whether the lesson, unit or course is now done and whether the next
 * chapter is open to this user. It returns a NextExerciseDetails holding the next exercise index,
 * the next chapter and a state code. Along the way it sets the course and unit back-links on the
 * objects it returns. handleExerciseCompletion switches on the codes 0, 2 and 3 from the state
 * comment below, and either runs the callback or opens a subscription or signup screen.
 */
package com.pelmebex.android.content.navigation.dialects.courses

import android.app.Activity
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.content.room.Chapter
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.Unit
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity

class CourseUtil {
    companion object {
        // state: 0 = next exercise unlocked, 2 = locked (no parent account),
        // 3 = locked (parent account), 4 = course finished
        fun findNextExercise(
            exerciseType: Int, index: Int, chapter: Chapter, unit: Unit, course: Course,
            chapterCumulativeNumber: Int
        ): NextExerciseDetails {
            val finishedChapter = chapter
            val dialectId = course.courseId
            // Type 4 always ends the lesson, and so does index -1. Otherwise the last exercise
            // depends on content: type 3 if the chapter has reading, type 2 if it has listening
            // only, else the exercise whose index equals lessonCount. Example: a listening-only
            // chapter ends at type 2.
            val finishedLesson = exerciseType == 4 || (chapter.hasReading && exerciseType == 3) || (chapter.hasListening && !chapter.hasReading && exerciseType == 2) || (!chapter.hasListening && !chapter.hasReading && chapter.lessonCount == index) || index == -1

            // For example, in a unit of 5 chapters only finishing chapter number 5 ends the unit.
            val finishedUnit = finishedLesson && unit.chapters.size == chapter.number

            // Compared against the logged-in user's unit list, so the last unit that user can see
            // ends the course.
            val finishedCourse = finishedUnit && course.getUnitsForLoggedInUser().size == unit.number

            var nextExerciseIndex : Int? = 0
            var nextChapter : Chapter? = null
            // Stays 4 only when the course is finished; both other branches overwrite it.
            var upgradeToPrem = 4
            if(!finishedCourse){
                // Availability is checked for the chapter after this one, by cumulative number, so
                // a locked next chapter blocks even a mid-lesson step.
                if(LoginManager.isCourseAvailableOrFirst(dialectId,
                        chapterCumulativeNumber + 1
                    )){
                    if(finishedUnit){
                        val nextUnit = course.getNextUnit(unit)
                        nextUnit.course = course
                        // Throws if the next unit has no first chapter; the back-links let
                        // chapter.unit.course resolve.
                        nextChapter = nextUnit.firstChapter!!
                        nextChapter.unit = nextUnit
                    }else if(finishedLesson){
                        nextChapter = unit.getNextChapter(chapter)
                        unit.course = course
                        nextChapter.unit = unit
                    }else{
                        unit.course = course
                        chapter.unit = unit
                        // Type 0 advances by one, e.g. 2 becomes 3; type 2 yields -3; other types
                        // leave no index.
                        nextExerciseIndex = when(exerciseType){
                            0 -> index + 1
                            2 -> -3
                            else -> null
                        }
                        nextChapter = finishedChapter
                    }
                    upgradeToPrem = 0
                }else {
                    upgradeToPrem = when{
                        // The non-null assertion throws if no user is logged in.
                        LoginManager.user!!.parentId == null -> 2
                        else -> 3
                    }
                    nextExerciseIndex = null
                }
            }else {
                nextExerciseIndex = null
            }

            return NextExerciseDetails(nextExerciseIndex,nextChapter, upgradeToPrem)
        }

        fun handleExerciseCompletion(activity: Activity, learningExercise: LearningExercise,
                                     nextLessonCallback: () -> kotlin.Unit) {
            // State 4 and unknown values match no branch, so nothing happens.
            when (learningExercise.nextExerciseState) {
                0 -> {
                    nextLessonCallback()
                }
                2 ->
                    if (LoginManager.user!!.subscription != null) {
                        if (LoginManager.user!!.subscription?.limited == true) {
                            val p = LoginManager.user!!.subscription?.languagePair
                            // A limited subscription for this exact language pair goes to the
                            // subscription screen. One for another pair reopens navigation for the
                            // exercise's pair and closes this screen.
                            if (p != null &&
                                p.source == learningExercise.sourceDialectLocale &&
                                p.target == learningExercise.targetDialectLocale
                            ) {
                                SelectSubscriptionActivity.start(activity, signUpFlow = false,
                                    hideTryFreeLesson = true)
                            } else {
                                LanguageContentNavActivity.startWithOptions(activity,
                                    learningExercise.sourceDialectLocale, learningExercise.targetDialectLocale, true)
                                activity.finish()
                            }
                        } else {
                            SelectSubscriptionActivity.start(activity, signUpFlow = false,
                                hideTryFreeLesson = true)
                        }
                    } else if (LoginManager.user!!.hasLinkedAccounts != true ) {
                        SelectSubscriptionActivity.start(activity, signUpFlow = true,
                            hideTryFreeLesson = true)
                    }
                3 ->
                    SignupSuccessOrFailActivity.start(activity, 5)
            }
        }
    }

    class NextExerciseDetails(val index: Int?, val chapter: Chapter?, val state : Int)
}
