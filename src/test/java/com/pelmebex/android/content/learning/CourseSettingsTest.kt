/*
 * Changes course settings through the settings dialog, then checks that they are stored and change
 * how the lesson plays. The toggle helper opens the dialog and checks that every switch's labels
 * fit on one line with the thumb inside it. It then taps the row holding each named label and
 * closes the dialog with Done. The test turns subtitles and interactive quizzes on and the quiz
 * timer off, steps through the slides, then turns the narrator off and counts audio on going back.
 */
package com.pelmebex.android.content.learning

import android.view.View
import android.widget.TextView
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.conversations.CourseSettingsDialogFragment
import com.pelmebex.android.content.learning.conversations.TestListeningSlideFragment
import com.pelmebex.android.content.learning.conversations.TestReadingSlideFragment
import com.pelmebex.android.ui.widgets.MangoSwitchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, so a cut label shows
class CourseSettingsTest {
    @Test
    fun theCourseSettingsAreSavedAndAppliedToTheLesson() {
        var played = 0
        ShadowMediaPlayer.setMediaInfoProvider { played++; ShadowMediaPlayer.MediaInfo(400, 0) }
        val hub = LessonTestSupport.startLoggedIn()
        LessonTestSupport.serveLessonService()
        val screen = LessonTestSupport.openLessonPastTutorial(hub, 0)
        LessonTestSupport.play(1)

        // Each label is a string resource and must match exactly one TextView; the click goes to
        // that TextView's parent row.
        fun toggle(vararg labels: Int) {
            screen.findViewById<View>(R.id.btnSettings).performClick()
            LessonTestSupport.play(1)
            val view = (screen.supportFragmentManager.findFragmentByTag("CourseSettingsDialog") as CourseSettingsDialogFragment).requireView()
            // Every switch is checked, not only the ones tapped, and this happens before any tap
            // in this call.
            for (switch in LessonTestSupport.find(view) { it is MangoSwitchView }) { // on or off, each switch's labels read whole on one line and its thumb stays inside it
                val thumb = switch.findViewById<View>(R.id.bg)
                assertTrue(listOf(R.id.tv_on, R.id.tv_off).map { switch.findViewById<TextView>(it) }.all { it.lineCount == 1 && it.right <= switch.width })
                assertTrue(thumb.translationX >= 0 && thumb.translationX + thumb.width <= switch.width)
            }
            for (label in labels) {
                LessonTestSupport.find(view) { it is TextView && it.text == screen.getString(label) }.single().let { (it.parent as View).performClick() }
            }
            view.findViewById<View>(R.id.done_button).performClick()
            LessonTestSupport.play(1)
        }
        toggle(R.string.narrator_subtitles, R.string.quiz_timer, R.string.interactive_quizzes)

        val preferences = MangoApp.mangoAppComponent.getSharedPreferencesUtil()
        // The narrator was not tapped here and reads on; the three tapped settings read as set.
        assertTrue(preferences.isNarratorEnabled())
        assertTrue(preferences.isNarratorSubtitlesEnabled())
        assertFalse(preferences.isQuizTimerEnabled())
        assertTrue(preferences.isInteractiveQuizEnabled())

        // subtitles: the narrator's words under the presentation slide
        val primary = screen.findViewById<View>(R.id.btnPrimary)
        primary.performClick()
        LessonTestSupport.play(0)
        assertEquals("Here's how to say hello.", screen.findViewById<TextView>(R.id.subtitle_tv).text.toString())
        // quiz timer off: the test slide's timer is off; interactive quiz: the sixth slide is a reading or listening quiz
        primary.performClick()
        LessonTestSupport.play(1)
        assertFalse(LessonTestSupport.currentSlide(screen).requireView().findViewById<View>(R.id.timer).isEnabled)
        // From slide 3, three more advances reach slide 6, which interactive quizzes turn into a
        // reading or listening quiz.
        repeat(3) { primary.performClick(); LessonTestSupport.play(1) }
        val quiz = LessonTestSupport.currentSlide(screen)
        assertTrue(quiz.javaClass.name, quiz is TestReadingSlideFragment || quiz is TestListeningSlideFragment)

        // narrator off: back on the fourth slide only its line plays, without the narrator's words before it
        toggle(R.string.narrator)
        assertFalse(preferences.isNarratorEnabled())
        val before = played
        // Two Back presses go from slide 6 to slide 4. With the narrator off, only one audio
        // source should be set up across both steps.
        repeat(2) { screen.findViewById<View>(R.id.btnSecondary).performClick(); LessonTestSupport.play(3) }
        assertEquals(1, played - before)
    }
}
