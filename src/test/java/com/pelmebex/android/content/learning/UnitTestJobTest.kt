/*
 * One Robolectric test in which a paid learner takes a unit's test from the chapter list. It opens
 * unit 1, starts its assessment, and checks that the downloaded row shows no progress. It then
 * answers every question through takeAssessment and compares both the finish screen and the result
 * the server stored.
 */
package com.pelmebex.android.content.learning

import android.view.View
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The unit test from the chapter list. */
@RunWith(RobolectricTestRunner::class)
class UnitTestJobTest {
    @Test
    fun theUnitTestCoversTheChaptersOfTheUnit() {
        val hub = LearningTestSupport.startPaidLearner()
        LearningTestSupport.tapRow(hub, 3) // unit 1
        val quiz = LearningTestSupport.openAssessment(hub, 1) // its pre-test
        val list = LearningTestSupport.learnList(hub)
        // Takes the first adapter position whose view type is 1 and gets its row. The !! makes the
        // test fail if that row is not laid out.
        val row = LearningTestSupport.row(list, (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 1 })!!
        assertFalse(row.findViewById<View>(R.id.progress).isShown) // downloaded: no progress left
        AppTestSupport.idleUntil { AppTestSupport.visibleTexts(quiz).containsAll(listOf("Unit 1 test", "Unit 1: First Steps")) }
        val met = LearningTestSupport.takeAssessment(quiz)
        // The questions met are used as the failure message, so a miss shows what was actually
        // asked.
        assertTrue(met.toString(), met.containsAll(listOf("Say: Good morning!", "Say: Goodbye!", "What does B say?", "What does A ask?")))
        assertTrue(AppTestSupport.visibleTexts(quiz).containsAll(listOf("You finished the unit test.", "You scored 100%")))
        val result = LearningTestSupport.serverResults().getJSONObject(0)
        // The four fields are joined into one string, so a single assertion reports all of them.
        // The isNull part must read true, meaning the stored result carries no chapter number.
        assertEquals("pre 1 true 6", "${result.getString("quiz_type")} ${result.getInt("unit_number")} ${result.isNull("chapter_number")} ${result.getInt("num_total")}")
    }
}
