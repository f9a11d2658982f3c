package com.pelmebex.android.content.learning

import com.pelmebex.android.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The course test from the unit list. */
@RunWith(RobolectricTestRunner::class)
class CourseTestJobTest {
    @Test
    fun theCourseTestIsScoredForTheWholeCourse() {
        val hub = LearningTestSupport.startPaidLearner()
        val quiz = LearningTestSupport.openAssessment(hub, 6)
        LearningTestSupport.takeAssessment(quiz) { it != "Say: Goodbye!" }
        assertTrue(AppTestSupport.visibleTexts(quiz).containsAll(listOf("You finished the course assessment.", "You answered 5 of 6 correctly")))
        val result = LearningTestSupport.serverResults().getJSONObject(0)
        assertEquals("post true 5", "${result.getString("quiz_type")} ${result.isNull("unit_number")} ${result.getInt("num_correct")}")
    }
}
