/*
 * Starts a paid learner, opens the assessment that LearningTestSupport.openAssessment reaches with
 * 7, and answers it. It then checks the placement shown on the quiz screen against the first
 * result the stub server received.
 */
package com.pelmebex.android.content.learning

import com.pelmebex.android.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The placement test from the unit list, in a course with two chapters to search. */
@RunWith(RobolectricTestRunner::class)
class PlacementTestJobTest {
    @Test
    fun passingTheFirstChapterPlacesTheLearnerAtTheNext() {
        val hub = LearningTestSupport.startPaidLearner()
        val quiz = LearningTestSupport.openAssessment(hub, 7)
        // met holds the question texts the learner was shown; the server check below uses its size
        // both as the correct count and as the total.
        val met = LearningTestSupport.takeAssessment(quiz)
        assertTrue(met.toString(), met.containsAll(listOf("Does B say they are fine?", "Say: Good morning!")))
        assertTrue(AppTestSupport.visibleTexts(quiz).toString(), AppTestSupport.visibleTexts(quiz).containsAll(listOf("Here's where you placed:", "Unit 1: First Steps", "Chapter 2: Farewells")))
        assertTrue(AppTestSupport.visibleTexts(quiz).none { it == "See answers" || it == "Restart" }) // a quiz's end only
        val result = LearningTestSupport.serverResults().getJSONObject(0)
        val placed = result.getJSONObject("placed_at")
        // For example, with 5 questions met the server must have received unit 1, chapter 2, 5
        // correct and 5 total, so every question met counts as right.
        assertEquals("1 2 ${met.size} ${met.size}", "${placed.getInt("unit_number")} ${placed.getInt("chapter_number")} ${result.getInt("num_correct")} ${result.getInt("num_total")}")
    }
}
