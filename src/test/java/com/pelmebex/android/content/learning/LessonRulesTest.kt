/*
 * Checks two things. First, MangoMediaPlayer plays an audio sequence under Robolectric's shadow
 * media player. Second, SlideUtil.getAudioPaths builds the autoplay playlist from a stub lesson.
 * The first test writes two dummy wav files and records each listener callback as a string. It
 * then moves the main looper's clock forward, so the shadow's durations decide when items end. The
 * second test reads the lesson's slides and compares the described playlists with autoplay
 * repetition on, then off again through the shared preferences.
 */
package com.pelmebex.android.content.learning

import android.os.Looper
import com.fasterxml.jackson.core.type.TypeReference
import com.pelmebex.android.MangoApp
import com.pelmebex.android.content.data.lessons.PaddedAudioPath
import com.pelmebex.android.content.data.lessons.Slide
import com.pelmebex.android.content.data.lessons.SlideUtil
import com.pelmebex.android.objectMapper
import com.pelmebex.android.util.MangoMediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/** The rules the lesson service plays by: its audio sequences and the autoplay playlist of a slide. */
@RunWith(RobolectricTestRunner::class)
class LessonRulesTest {
    /**
     * Each path is flattened to file:text:delay, so whole playlists compare as strings; absent
     * fields print as "null", as in "null:null:3000" for a plain pause.
     */
    private fun describe(paths: List<PaddedAudioPath>) = paths.map { "${it.audioFile}:${it.audioText}:${it.delay}" }

    @Test
    fun aSequencePlaysItsItemsInTurnWithTheirGapsThenReplaysFromTheStart() {
        // The shadow gives every file a 400 ms duration with no preparation delay, so the file
        // bytes play no part in timing.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        val dir = RuntimeEnvironment.getApplication().filesDir.path + "/"
        File(dir, "a.wav").writeBytes(ByteArray(64))
        File(dir, "b.wav").writeBytes(ByteArray(64))
        val events = mutableListOf<String>()
        val listener = object : MangoMediaPlayer.AudioSequenceListener {
            override fun onItemChanged(rawIndex: Int, itemText: String?) { events.add("item $itemText") }
            override fun onNextItem() { events.add("next") }
            override fun onSequenceComplete() { events.add("complete") }
            override fun onSequenceWrapped(sequenceIndex: Int) { events.add("wrapped $sequenceIndex") }
            override fun onSingleAudioComplete() { events.add("single complete") }
        }
        val player = MangoMediaPlayer(RuntimeEnvironment.getApplication())
        player.setAudioSequenceListener(listener)
        // The middle item has no file and a 300 ms delay, so it is a pause between A and B. It
        // reports itself as "item null".
        player.playSequence(listOf(PaddedAudioPath(dir, "a.wav", "A"), PaddedAudioPath(null, null, null, 300), PaddedAudioPath(dir, "b.wav", "B")))
        // Five seconds covers 400 + 300 + 400 ms with room to spare, so the sequence reaches its
        // completion callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf("item A", "item null", "next", "item B", "next", "complete"), events)

        // played again once finished, it starts over from the first item
        events.clear()
        // No looper time passes before the assertion, so both callbacks are expected straight from
        // this call.
        player.clampAndPlay()
        assertEquals(listOf("wrapped 0", "item A"), events)

        // a single file played alone reports its own end
        events.clear()
        // A single path played outside a sequence reports through onSingleAudioComplete, not
        // through the sequence callbacks.
        player.playAudioPath(dir + "b.wav")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("single complete"), events)
    }

    @Test
    fun theAutoplayPlaylistRepeatsTheWordsOnlyWithRepetitionOn() {
        // The relative path is resolved against the test's working directory; Jackson converts the
        // "slides" array into Slide objects.
        val slides = objectMapper.readTree(File("stubs/server/data/courses/1/101/1001/json-lesson-001.json"))["slides"]
            .let { objectMapper.convertValue(it, object : TypeReference<List<Slide>>() {}) }
        val presentation = slides[3]
        val test = slides[2]
        // The first two assertions expect repetition on, since it is turned off only below.
        val preferences = MangoApp.mangoAppComponent.getSharedPreferencesUtil()

        // With repetition on, the line comes twice and its words follow. The last item always
        // carries 5000: here the final word gets it, and with repetition off the line does.
        assertEquals(listOf("n-morning.wav:And here's good morning.:500", "l-buenos-dias.wav:Buenos días:500", "null:null:3000",
            "l-buenos-dias.wav:Buenos días:3000", "w-buenos.wav:Buenos:1500", "w-dias.wav:días:5000"),
            describe(SlideUtil.getAudioPaths(presentation, "/lesson/")))
        // the quiz: the question, time to answer (4 s and twice the line), the words, then the answer
        assertEquals(listOf("n-how-hello.wav:How do you say hello?:500", "null:null:10000", "w-hola.wav:Hola:3000", "l-hola.wav:Hola:5000"),
            describe(SlideUtil.getAudioPaths(test, "/lesson/")))

        // The setting stays off for the rest of the test; every later playlist is built without
        // repetition.
        preferences.setAutoplayRepetition(false)
        assertEquals(listOf("n-morning.wav:And here's good morning.:500", "l-buenos-dias.wav:Buenos días:5000"),
            describe(SlideUtil.getAudioPaths(presentation, "/lesson/")))
        // The quiz keeps its 10000 ms answering pause and drops only the word before the answer.
        assertEquals(listOf("n-how-hello.wav:How do you say hello?:500", "null:null:10000", "l-hola.wav:Hola:5000"),
            describe(SlideUtil.getAudioPaths(test, "/lesson/")))
        // slides without audio of their own add none
        assertEquals(emptyList<String>(), describe(SlideUtil.getAudioPaths(slides[0], "/lesson/")))
    }
}
