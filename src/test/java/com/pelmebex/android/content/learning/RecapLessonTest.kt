/*
 * Opens the recap lesson past its tutorial and toggles its reading, listening and speaking
 * checkboxes on the cover slide, checking which quiz slides then follow. What the learner sees is
 * read from the slide_indicator text and the current slide fragment. Each click is followed by a
 * LessonTestSupport.play(1) call before the next view is read.
 */
package com.pelmebex.android.content.learning

import android.widget.CheckBox
import android.widget.TextView
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.conversations.TestListeningSlideFragment
import com.pelmebex.android.content.learning.conversations.TestReadingSlideFragment
import com.pelmebex.android.content.learning.conversations.TestSlideFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Fixes a 411x891dp xxhdpi screen so the slides lay out the same way on every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RecapLessonTest {
    @Test
    fun aRecapsOptionsChangeItsQuizSlides() {
        // Every media file reports a 400 ms duration with no preparation delay, so the slides'
        // audio has a finite length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        val hub = LessonTestSupport.startLoggedIn()
        LessonTestSupport.serveLessonService()
        val screen = LessonTestSupport.openLessonPastTutorial(hub, 3)
        LessonTestSupport.play(1)
        // each change rebuilds the slides, the cover with its options among them
        fun box(id: Int): CheckBox {
            // The box is looked up again after each play, so a CheckBox reference held across a
            // click could point at a discarded view.
            LessonTestSupport.play(1)
            return LessonTestSupport.currentSlide(screen).requireView().findViewById(id)
        }
        // Speaking starts checked, so clicking listening on and then speaking off leaves listening
        // as the only quiz type.
        assertTrue(box(R.id.speakingCheckBox).isChecked)
        val indicator = screen.findViewById<TextView>(R.id.slide_indicator)

        // listening only
        box(R.id.listeningCheckBox).performClick()
        box(R.id.speakingCheckBox).performClick()
        LessonTestSupport.play(1)
        screen.findViewById<TextView>(R.id.btnPrimary).performClick()
        LessonTestSupport.play(1)
        // With a single quiz type the recap has five slides, and the first one after the cover is
        // slide 2.
        assertEquals("2/5 Listening quiz slide", indicator.text.toString())
        // the learner reveals what was said: its meaning shows and is spoken
        val listening = LessonTestSupport.currentSlide(screen) as TestListeningSlideFragment
        listening.binding.waveform.pronounceButton.performClick()
        LessonTestSupport.play(1)
        assertTrue(listening.binding.textContent.tvBottom.isShown)
        assertTrue(listening.binding.textContent.tvBottom.text.toString().contains("Hello"))

        // back to the cover: reading only
        screen.findViewById<TextView>(R.id.btnSecondary).performClick()
        // Back on the cover, listening is still on, so clicking reading on and listening off
        // selects reading only.
        LessonTestSupport.play(1)
        box(R.id.readingCheckBox).performClick()
        box(R.id.listeningCheckBox).performClick()
        LessonTestSupport.play(1)
        screen.findViewById<TextView>(R.id.btnPrimary).performClick()
        LessonTestSupport.play(1)
        assertEquals("2/5 Reading quiz slide", indicator.text.toString())
        assertTrue(LessonTestSupport.currentSlide(screen) is TestReadingSlideFragment)

        // all three: no two quizzes in a row of one type; the recap ends on its conversation and end slides
        screen.findViewById<TextView>(R.id.btnSecondary).performClick()
        // Reading is still on from the section above, so clicking speaking and listening turns all
        // three types on.
        box(R.id.speakingCheckBox).performClick()
        box(R.id.listeningCheckBox).performClick()
        // Four presses of the primary button walk slides 2 to 5, recording the indicator text and
        // fragment class of each slide.
        val shown = (2..5).map {
            screen.findViewById<TextView>(R.id.btnPrimary).performClick()
            LessonTestSupport.play(1)
            indicator.text.toString() to LessonTestSupport.currentSlide(screen).javaClass
        }
        // Slides 2 and 3 are the two quizzes, so their classes must differ.
        assertNotEquals(shown[0].second, shown[1].second)
        assertEquals(listOf("4/5 Conversation slide", "5/5 End slide"), shown.drop(2).map { it.first })
    }
}
