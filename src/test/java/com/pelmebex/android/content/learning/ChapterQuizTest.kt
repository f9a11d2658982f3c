/*
 * Takes a chapter pre-quiz as a paid learner, answering one question wrong, then checks the score
 * screen, the result the server recorded, and the answers dialog. With four questions and one miss
 * the score is 3 of 4, that is 75%. The server's row carries the same counts, with type pre for
 * unit 1, chapter 1.
 */
package com.pelmebex.android.content.learning

import android.view.View
import android.widget.TextView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The chapter quiz from the lesson list, for a learner the server allows quizzes. */
@RunWith(RobolectricTestRunner::class)
class ChapterQuizTest {
    @Test
    fun theQuizIsScoredWithAWrongAnswerCountedWrongAndItsResultReachesTheServer() {
        val hub = LearningTestSupport.startPaidLearner()
        LearningTestSupport.tapRow(hub, 3) // unit 1
        LearningTestSupport.tapRow(hub, 2) // chapter 1
        val quiz = LearningTestSupport.openAssessment(hub, 1) // its pre-quiz
        // The predicate answers right everywhere except on the question about what A asks. The
        // question texts come back in the order met, but only the set is compared.
        val met = LearningTestSupport.takeAssessment(quiz) { it != "What does A ask?" }

        assertEquals(setOf("Does B say they are fine?", "What does A ask?", "Say: Good morning!", "Until when do people say buenos días?"), met.toSet())
        val texts = AppTestSupport.visibleTexts(quiz)
        assertTrue(texts.toString(), texts.containsAll(listOf("You finished the chapter quiz.", "You scored 75%", "You answered 3 of 4 correctly")))
        val result = LearningTestSupport.serverResults().getJSONObject(0)
        // The fields are joined into one string so that a single assertion reports all of them
        // when it fails.
        assertEquals("pre 1 1 3 4", result.run { "${getString("quiz_type")} ${getInt("unit_number")} ${getInt("chapter_number")} ${getInt("num_correct")} ${getInt("num_total")}" })
        val dao = (RuntimeEnvironment.getApplication() as MangoApp).loginManager.assessmentResultCacheDB.assessmentResultCacheDAO()
        AppTestSupport.idleUntil { AssessmentResultRetryTest.cached(dao) == 0 } // sent, so no longer kept
        // the answers, the sentence builder's with its words spaced
        quiz.findViewById<View>(R.id.btnSeeAnswers).performClick()
        val answers = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // The sentence builder's answer appears with its words joined by spaces, and it equals the
        // correct answer.
        assertTrue(answers, answers.contains("Say: Good morning!\nYour answer: Buenos días!\nCorrect answer: Buenos días!"))
        ShadowDialog.getLatestDialog().dismiss()
        // Done ends the quiz, so the screen must be finishing.
        quiz.binding.btnPrimary.performClick() // Done
        assertTrue(quiz.isFinishing)
    }
}
