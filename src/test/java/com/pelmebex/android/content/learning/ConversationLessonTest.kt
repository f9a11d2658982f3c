/*
 * Walks a paid learner through all nine slides of the first lesson with the primary button. For
 * each slide it records the indicator text, the visible fragment's class and whether any audio was
 * set up while it showed. Audio is counted by the media info provider, and the counter's baseline
 * is reset just before each advance. It also checks the Understood/Literal switch on slides 2 to
 * 6, a tapped conversation line on slide 7, and at the end that the lesson is completed and the
 * primary button opens lesson 2.
 */
package com.pelmebex.android.content.learning

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.conversations.PresentationSlideWordSpanBuilder
import com.pelmebex.android.content.learning.conversations.SlidesActivity
import com.pelmebex.android.stats.StatsWrapper
import com.pelmebex.android.ui.widgets.MangoSwitchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, so a cut label shows
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ConversationLessonTest {
    @Test
    fun aLessonRunsSlideBySlideAndOpensTheNext() {
        var played = 0
        // The provider is asked once for each media source, so played rising between two points
        // means audio was loaded in between.
        ShadowMediaPlayer.setMediaInfoProvider { played++; ShadowMediaPlayer.MediaInfo(400, 0) }
        val hub = LessonTestSupport.startLoggedIn(paid = true)
        LessonTestSupport.serveLessonService()
        val screen = LessonTestSupport.openLessonPastTutorial(hub, 0)
        val lesson = screen.slidesActivityVM.lesson
        val primary = screen.findViewById<TextView>(R.id.btnPrimary)

        val seen = mutableListOf<String>()
        var before = played
        for (i in 0 until 9) {
            AppTestSupport.idleUntil { primary.text.isNotBlank() }
            // Three seconds of looper time let the slide's audio start and the page change finish
            // before any state is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // The shown page is the one fragment whose userVisibleHint is true; single() fails if
            // there are none or two.
            val page = screen.supportFragmentManager.fragments.single { it.userVisibleHint }
            seen.add("${screen.findViewById<TextView>(R.id.slide_indicator).text} ${page.javaClass.simpleName} ${played > before}")
            if (i == 0) assertFalse(screen.findViewById<View>(R.id.btnSecondary).isShown) // the cover: no Back button
            if (i == 2) assertEquals(2, StatsWrapper.getCurrentSlideNum(lesson))
            // The switch must show exactly when the slide's line has literal body parts.
            if (i in 1..5) page.requireView().findViewById<MangoSwitchView>(R.id.msvLiteralToggle).run {
                assertEquals(lesson.slides[i].line?.literal?.bodyParts != null, isShown) // the Understood/Literal switch only on a line with a literal
                if (isShown) {
                    val texts = PresentationSlideWordSpanBuilder(screen, lesson.slides[i])
                    val shown = page.requireView().findViewById<TextView>(R.id.tvTop)
                    // On the first pass the layout is checked and the switch tapped; the second
                    // pass checks the layout again in the flipped state.
                    for (tap in 0..1) {
                        val (on, off) = findViewById<TextView>(R.id.tv_on) to findViewById<TextView>(R.id.tv_off)
                        assertEquals(1, off.lineCount) // its label reads whole
                        // right - left is the switch's own width, and it equals off.right in the
                        // switch's coordinates. So the off label ends exactly at the switch's
                        // edge.
                        assertTrue(off.left > on.right && right - left == off.right) // the labels stand apart, and the switch is as wide as they are
                        val (selected, other) = if (isOn) on to off else off to on
                        findViewById<View>(R.id.bg).run { // the thumb lies under the selected label, clear of the other
                            // The thumb's span is its translation plus its width, in the same
                            // coordinates as the labels.
                            val (start, end) = translationX.toInt() to translationX.toInt() + width
                            assertTrue(start <= selected.left && end >= selected.right && height == selected.height && (end < other.left || start > other.right))
                        }
                        // Keeps the label name for each text variant equal to what the slide shows
                        // now. Both variants match when their texts are equal, so this is a list.
                        val names = listOf(texts.understoodText to R.string.understood, texts.literalText to R.string.literal)
                            .filter { it.first.toString() == shown.text.toString() }.map { screen.getString(it.second) }
                        assertTrue("$names ${selected.text}", selected.text.toString() in names) // and names the text the slide shows
                        if (tap == 0) {
                            val wasOn = isOn
                            // touchTap sends a down and an up, then waits out the double-tap
                            // timeout, so a gesture-based listener sees a confirmed single tap.
                            LearningTestSupport.touchTap(this)
                            assertEquals(!wasOn, isOn)
                        }
                    }
                }
            }
            if (i == 6) {
                assertFalse(page.requireView().findViewById<View>(R.id.speaker_text).isShown) // no line playing: no bubble
                page.requireView().findViewById<ViewGroup>(R.id.conversation_container).run { assertTrue(getChildAt(1).top > getChildAt(0).top) } // the lines stack
                // a line of the conversation (its row, not the bubble the narration fills), tapped, plays its audio
                val tapped = played
                LessonTestSupport.find(page.requireView()) { row ->
                    row.hasOnClickListeners() && LessonTestSupport.find(row) { it is TextView && it.text.toString() == "Buenos días" }.isNotEmpty()
                }.last().performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                assertTrue(played > tapped)
            }
            before = played
            // The end slide is not clicked inside the loop; that click, made below, opens the next
            // lesson.
            if (i < 8) primary.performClick()
        }
        // The cover and end slides load no audio (false); every slide between them does.
        assertEquals(listOf(
            "1/9 Start slide LessonCoverSlideFragment false",
            "2/9 Presentation slide PresentationSlideFragment true",
            "3/9 Speaking quiz slide TestSlideFragment true",
            "4/9 Presentation slide PresentationSlideFragment true",
            "5/9 Speaking quiz slide TestSlideFragment true",
            "6/9 Speaking quiz slide TestSlideFragment true",
            "7/9 Conversation slide ConversationSlideFragment true",
            "8/9 Culture note NoteSlideFragment true",
            "9/9 End slide LessonCompletedSlideFragment false"), seen)
        assertTrue(StatsWrapper.isLessonCompleted(lesson))

        primary.performClick()
        LessonTestSupport.waitForText(screen, "Lesson 2")
        assertEquals(2, screen.slidesActivityVM.lesson.lessonNumber)
    }
}
