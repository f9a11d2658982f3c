/*
 * Robolectric tests of when tutorial screens open on first use. The first test logs a learner in
 * against a lesson service and opens the first lesson, which must start TutorialActivity with the
 * conversation kind. It skips the tutorial, then polls the settings endpoint until the server
 * holds the seen flag. The next lesson then opens with slides only, and with a screen reader on, a
 * tutorial label in that lesson starts the conversation tutorial again; the recap lesson that
 * follows gets its own tutorial. The second test calls startIfFirstUse directly and reads the
 * intent it queued, so the order of its four calls matters.
 */
package com.pelmebex.android.content.learning

import android.view.accessibility.AccessibilityManager
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.conversations.SlidesActivity
import com.pelmebex.android.content.learning.tutorials.TutorialActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TutorialTest {
    @Test
    fun theTutorialShowsOnFirstUseOnlyAndTheServerKeepsThatItWasSeen() {
        val hub = LessonTestSupport.startLoggedIn()
        val service = LessonTestSupport.serveLessonService()
        val first = LessonTestSupport.openLesson(hub, 0)
        val tutorial = first.filterIsInstance<TutorialActivity>().single()
        // -1 is the default for an absent extra, so a launch without the tutorial kind fails this
        // comparison instead of passing.
        assertEquals(TutorialActivity.TUTORIAL_CONVERSATION, tutorial.intent.getIntExtra(TutorialActivity.EXTRA_TUTORIAL, -1))
        assertTrue(AppTestSupport.visibleTexts(tutorial).contains(tutorial.getString(R.string.conv_tut_slide_1_title)))
        tutorial.binding.skipContinueButton.performClick()
        assertTrue(tutorial.isFinishing)

        val key = "conversationsFirstUseTutorialShown"
        // Each call sends a fresh request. optBoolean gives false while the key is missing from
        // the reply, so idleUntil keeps polling until the skip has been stored.
        fun seenOnServer() = JSONObject(AppTestSupport.request("GET", "https://connect.app.example/api/v1/settings?keys[]=$key",
            LessonTestSupport.learner.getString("api_token"))).optBoolean(key)
        AppTestSupport.idleUntil { seenOnServer() }

        // back to the lessons and into the next one: no tutorial this time; with a screen reader on, its label opens it
        val reader = shadowOf(hub.getSystemService(AccessibilityManager::class.java))
        // The reader is turned on before the next lesson opens, so that lesson starts with it
        // already on. It is turned off again once the label has been checked.
        reader.setEnabled(true)
        reader.setTouchExplorationEnabled(true)
        // The value returned here stands in for the service argument in the next leaveLesson call.
        val next = LessonTestSupport.leaveLesson(first.filterIsInstance<SlidesActivity>().single(), service)
        val again = LessonTestSupport.openLesson(hub, 1)
        // Comparing the whole list of classes proves that exactly one screen opened and that it is
        // not a tutorial.
        assertEquals(listOf(SlidesActivity::class.java), again.map { it.javaClass })
        LessonTestSupport.clickText(again.single(), tutorial.getString(R.string.tutorial))
        // The click happened inside the lesson, yet the started intent is read from the hub's
        // shadow.
        assertEquals(TutorialActivity.TUTORIAL_CONVERSATION, shadowOf(hub).nextStartedActivity.getIntExtra(TutorialActivity.EXTRA_TUTORIAL, -1))
        reader.setEnabled(false)

        // the recap is another kind: its own tutorial on its first use
        LessonTestSupport.leaveLesson(again.single() as SlidesActivity, next)
        val recap = LessonTestSupport.openLesson(hub, 3).filterIsInstance<TutorialActivity>().single()
        assertEquals(TutorialActivity.TUTORIAL_RECAP, recap.intent.getIntExtra(TutorialActivity.EXTRA_TUTORIAL, -1))
    }

    @Test
    fun theFourAssessmentTutorialsShareOneFirstUseAndReadingHasItsOwn() {
        val hub = LessonTestSupport.startLoggedIn()
        // Returns null when startIfFirstUse started nothing, because nextStartedActivity is then
        // null. Reading it also removes the intent from the queue, so each call sees only its own
        // launch.
        fun shown(kind: Int): Int? {
            TutorialActivity.startIfFirstUse(hub, kind)
            return shadowOf(hub).nextStartedActivity?.getIntExtra(TutorialActivity.EXTRA_TUTORIAL, -1)
        }
        assertEquals(TutorialActivity.TUTORIAL_CHAPTER_QUIZ, shown(TutorialActivity.TUTORIAL_CHAPTER_QUIZ))
        // The chapter quiz above already used the first use shared by the assessment kinds, so the
        // unit test starts nothing, and neither does the placement test.
        assertNull(shown(TutorialActivity.TUTORIAL_UNIT_TEST))
        assertNull(shown(TutorialActivity.TUTORIAL_PLACEMENT_TEST))
        // Reading is checked last and still starts, so its first-use state is separate from the
        // assessment kinds.
        assertEquals(TutorialActivity.TUTORIAL_READING, shown(TutorialActivity.TUTORIAL_READING))
    }
}
