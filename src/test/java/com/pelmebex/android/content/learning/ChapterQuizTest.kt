package com.pelmebex.android.content.learning

import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.learning.assessment.AssessmentActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import java.io.File

/** The chapter quiz from the lesson list, for a learner the server allows quizzes. */
@RunWith(RobolectricTestRunner::class)
class ChapterQuizTest {
    private fun openPreQuiz(): AssessmentActivity {
        val hub = LearningTestSupport.startPaidLearner()
        LearningTestSupport.tapRow(hub, 3) // unit 1
        LearningTestSupport.tapRow(hub, 2) // chapter 1
        LearningTestSupport.tapRow(hub, 1) // pre-quiz: downloads the assessment
        AppTestSupport.idleUntil { File(hub.filesDir, "content/courses/1/assessment/assessment.json").exists() }
        LearningTestSupport.tapRow(hub, 1) // then opens it
        val quiz = LearningTestSupport.opened(hub, AssessmentActivity::class.java)
        AppTestSupport.idleUntil { quiz.binding.vp.adapter != null }
        LearningTestSupport.skipTutorial(quiz)
        return quiz
    }

    private fun serverResults(): JSONArray {
        val token = LoginManager.user!!.apiToken
        return JSONArray(AppTestSupport.request("GET", "https://connect.app.example/api/v1/assessments", token))
    }

    private fun cachedResults() = (RuntimeEnvironment.getApplication() as MangoApp).loginManager.assessmentResultCacheDB
        .assessmentResultCacheDAO().let { dao -> var rows = 0; Thread { rows = dao.findByUuid(LoginManager.user!!.uuid).size }.apply { start(); join() }; rows }

    @Test
    fun theQuizIsScoredWithAWrongAnswerCountedWrongAndItsResultReachesTheServer() {
        val quiz = openPreQuiz()
        val met = LearningTestSupport.takeAssessment(quiz) { it != "What does A ask?" }

        assertEquals(setOf("Does B say they are fine?", "What does A ask?", "Say: Good morning!", "Until when do people say buenos días?"), met.toSet())
        val texts = AppTestSupport.visibleTexts(quiz)
        assertTrue(texts.toString(), texts.containsAll(listOf("You scored 75%", "You answered 3 of 4 correctly")))
        AppTestSupport.idleUntil { serverResults().length() == 1 && cachedResults() == 0 }
        val result = serverResults().getJSONObject(0)
        assertEquals("pre 1 1 3 4", result.run { "${getString("quiz_type")} ${getInt("unit_number")} ${getInt("chapter_number")} ${getInt("num_correct")} ${getInt("num_total")}" })
        quiz.binding.btnPrimary.performClick() // Done
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun aResultTheServerCouldNotTakeIsKeptAndSentAtTheNextStart() {
        val quiz = openPreQuiz()
        StandInServer.outage(true)
        try {
            LearningTestSupport.takeAssessment(quiz)
            AppTestSupport.idleUntil { cachedResults() == 1 }
            Thread.sleep(500) // the failed post leaves it there
            assertEquals(1, cachedResults())
        } finally {
            StandInServer.outage(false)
        }
        assertEquals(0, serverResults().length())
        AppTestSupport.startApp()
        AppTestSupport.idleUntil { serverResults().length() == 1 && cachedResults() == 0 }
        assertEquals(4, serverResults().getJSONObject(0).getInt("num_correct"))
    }
}
