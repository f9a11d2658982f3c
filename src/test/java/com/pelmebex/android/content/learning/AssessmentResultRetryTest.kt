package com.pelmebex.android.content.learning

import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.room.AssessmentResultCacheDAO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

/** An assessment result the server could not take is kept in Room and sent at the next start. */
@RunWith(RobolectricTestRunner::class)
class AssessmentResultRetryTest {
    companion object {
        /** The learner's results kept in the result cache (Room queries run off the main thread). */
        fun cached(dao: AssessmentResultCacheDAO): Int {
            var rows = 0
            Thread { rows = dao.findByUuid(LoginManager.user!!.uuid).size }.apply { start(); join() }
            return rows
        }
    }

    @Test
    fun aResultTheServerCouldNotTakeIsKeptAndSentAtTheNextStart() {
        val hub = LearningTestSupport.startPaidLearner()
        LearningTestSupport.tapRow(hub, 3) // unit 1
        LearningTestSupport.tapRow(hub, 2) // chapter 1
        val quiz = LearningTestSupport.openAssessment(hub, 1)
        val dao = (RuntimeEnvironment.getApplication() as MangoApp).loginManager.assessmentResultCacheDB.assessmentResultCacheDAO()
        StandInServer.outage(true)
        try {
            LearningTestSupport.takeAssessment(quiz)
            AppTestSupport.idleUntil { cached(dao) == 1 }
            Thread.sleep(500) // the failed post leaves it there
            assertEquals(1, cached(dao))
        } finally {
            StandInServer.outage(false)
        }
        LearningTestSupport.serverResults(0)

        AppTestSupport.startApp()
        assertEquals(4, LearningTestSupport.serverResults(1).getJSONObject(0).getInt("num_correct"))
        AppTestSupport.idleUntil { cached(dao) == 0 }
    }
}
