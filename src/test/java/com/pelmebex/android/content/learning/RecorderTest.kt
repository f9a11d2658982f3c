/*
 * Tests the recorder inside the recap's quiz slides under Robolectric with fake media.
 * ShadowMediaExtractor serves raw PCM tracks, a pass-through ShadowMediaCodec decoder hands them
 * on to the waveform views, and ShadowMediaPlayer reports chosen durations. One test records a
 * clip on a reading quiz and checks how each play button resizes the two AudioVisualizer bars. The
 * other opens and closes the RecorderDialogFragment from the listening and speaking quizzes. Both
 * choose quiz types on the recap cover through fresh CheckBox lookups and move between slides with
 * the primary and secondary buttons.
 */
package com.pelmebex.android.content.learning

import android.Manifest
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import android.widget.CheckBox
import com.pelmebex.android.content.learning.conversations.RecorderDialogFragment
import com.pelmebex.android.content.learning.conversations.TestReadingSlideFragment
import com.pelmebex.android.ui.widgets.soundVisualizer.AudioRecorder
import com.pelmebex.android.ui.widgets.soundVisualizer.AudioVisualizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RecorderTest {
    /** One second of a tone, as Robolectric's extractor and a pass-through decoder hand it to the waveform. */
    private fun serveAudio(path: String, channels: Int = 1) {
        // The track has 16,000 bytes per channel, which at 8000 Hz with 2-byte samples is one
        // second per channel. Each even byte is 0, and each odd byte cycles from -20 to 19 every
        // 40 samples; for example, i=81 gives 40%40-20 = -20.
        val samples = ByteArray(16_000 * channels) { i -> if (i % 2 == 1) ((i / 2 % 40) - 20).toByte() else 0 }
        // KEY_DURATION is in microseconds, so 1,000,000 declares the same one second as the sample
        // count.
        val format = MediaFormat.createAudioFormat("audio/raw", 8000, channels).apply { setLong(MediaFormat.KEY_DURATION, 1_000_000) }
        // Registers the track under this path, so an extractor opened on that file returns this
        // format and data.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, samples)
    }

    /**
     * Sends one touch event at (1,1), using the current uptime as both down and event time,
     * because recording follows press and release rather than a click.
     */
    private fun touch(view: View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0))

    @Test
    fun holdToRecordThenCompareWithTheTarget() {
        var played = 0
        var ms = 400
        // played counts how often the shadow player asks for media info, and ms, which the loop
        // below changes, is the duration it returns.
        ShadowMediaPlayer.setMediaInfoProvider { played++; ShadowMediaPlayer.MediaInfo(ms, 0) }
        // The decoder copies each input buffer to output unchanged, with 4096-byte buffers, so the
        // waveforms see the samples that serveAudio registered.
        ShadowMediaCodec.addDecoder("audio/raw", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        // Grants RECORD_AUDIO to the app before any slide opens, so the recording runs with the
        // permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val hub = LessonTestSupport.startLoggedIn()
        LessonTestSupport.serveLessonService()
        // the recap, set to reading quizzes: each holds the recorder
        val screen = LessonTestSupport.openLessonPastTutorial(hub, 3)
        // the target is a stereo file, the recording a mono one; each shows its waveform
        serveAudio(screen.slidesActivityVM.lesson.directoryPath + "l-hola.wav", channels = 2)
        // The recorder's output path is served as a mono track before any recording exists.
        serveAudio(AudioRecorder.outputPath)
        fun box(id: Int): CheckBox {
            LessonTestSupport.play(1)
            return LessonTestSupport.currentSlide(screen).requireView().findViewById(id)
        }
        // Turning reading on and speaking off leaves reading as the recap's only quiz type.
        box(R.id.readingCheckBox).performClick()
        box(R.id.speakingCheckBox).performClick()
        LessonTestSupport.play(1)
        screen.findViewById<View>(R.id.btnPrimary).performClick()
        LessonTestSupport.play(1)
        val quiz = LessonTestSupport.currentSlide(screen) as TestReadingSlideFragment
        val view = quiz.requireView()

        // the answer shows the target's waveform
        quiz.binding.btnShowAnswer.performClick()
        // The target visualizer's data stays null until the extractor and decoder have delivered
        // the target's samples.
        AppTestSupport.idleUntil { view.findViewById<AudioVisualizer>(R.id.provided_text_visualizer_view).data != null }

        // hold to record; Robolectric's recorder writes no file, so the test puts in what the microphone would
        val record = view.findViewById<View>(R.id.ivRecordButton)
        touch(record, MotionEvent.ACTION_DOWN)
        File(AudioRecorder.outputPath).writeBytes(ByteArray(64))
        // The up event ends the hold; only after it is the recorded visualizer expected to load
        // data from outputPath.
        touch(record, MotionEvent.ACTION_UP)
        AppTestSupport.idleUntil { view.findViewById<AudioVisualizer>(R.id.recorded_text_visualizer_view).data != null }

        // the three play buttons: the target's, the recording's and both; each sets the length of the bars it plays
        val target = view.findViewById<AudioVisualizer>(R.id.provided_text_visualizer_view)
        val recorded = view.findViewById<AudioVisualizer>(R.id.recorded_text_visualizer_view)
        // The retriever reports 640 ms for the target file, matching the first length in the loop.
        ShadowMediaMetadataRetriever.addMetadata(screen.slidesActivityVM.lesson.directoryPath + "l-hola.wav", MediaMetadataRetriever.METADATA_KEY_DURATION, "640")
        // untouched keeps the recorded visualizer's max from before any play, because playing the
        // target alone must leave it unchanged.
        val untouched = recorded.max
        // Each triple is a button, the duration the player reports, and the expected target and
        // recorded maxima. 640, 1280 and 1920 ms give 10, 20 and 30, and playing both sets both
        // visualizers to 30.
        for ((button, length, bars) in listOf(Triple(R.id.provided_text_pronounce_button, 640, listOf(10, untouched)),
                Triple(R.id.recorded_text_pronounce_button, 1280, listOf(10, 20)), Triple(R.id.btnPronouceAll, 1920, listOf(30, 30)))) {
            // Waiting for played to pass before ensures the click really started a new play before
            // the bars are compared.
            val before = played
            // ms is set before the click, so the player this button prepares reports this length.
            ms = length
            view.findViewById<View>(button).performClick()
            AppTestSupport.idleUntil { played > before }
            // The bounded wait may time out; runCatching absorbs that so the assertEquals below
            // reports the mismatch.
            runCatching { AppTestSupport.idleUntil(5_000) { listOf(target.max, recorded.max) == bars } }
            assertEquals(bars, listOf(target.max, recorded.max))
        }
    }

    @Test
    fun theListeningAndSpeakingQuizzesOpenAndCloseTheRecorder() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val hub = LessonTestSupport.startLoggedIn()
        LessonTestSupport.serveLessonService()
        val screen = LessonTestSupport.openLessonPastTutorial(hub, 3)
        fun box(id: Int): CheckBox {
            LessonTestSupport.play(1)
            return LessonTestSupport.currentSlide(screen).requireView().findViewById(id)
        }
        // the recap set to listening quizzes, then back on its cover to speaking quizzes
        for ((on, off, record) in listOf(Triple(R.id.listeningCheckBox, R.id.speakingCheckBox, R.id.ivVCTool),
                Triple(R.id.speakingCheckBox, R.id.listeningCheckBox, R.id.replayButton))) {
            // The first pass turns listening on and speaking off, and the second turns speaking
            // back on and listening off, so each pass has a single quiz type.
            box(on).performClick()
            box(off).performClick()
            LessonTestSupport.play(1)
            screen.findViewById<View>(R.id.btnPrimary).performClick()
            LessonTestSupport.play(1)
            val quiz = LessonTestSupport.currentSlide(screen)
            // The listening quiz opens the recorder from ivVCTool, and the speaking quiz from
            // replayButton.
            quiz.requireView().findViewById<View>(record).performClick()
            LessonTestSupport.play(1)
            // The recorder is a child fragment of the quiz, and single() fails if there is none or
            // more than one.
            val recorder = quiz.childFragmentManager.fragments.filterIsInstance<RecorderDialogFragment>().single()
            assertTrue(recorder.requireView().isShown)
            recorder.requireView().findViewById<View>(R.id.close).performClick()
            LessonTestSupport.play(1)
            // Closing removes the recorder, leaving the quiz with no child fragments.
            assertTrue(quiz.childFragmentManager.fragments.isEmpty())
            // The secondary button returns to the cover so the next pass can change the options.
            screen.findViewById<View>(R.id.btnSecondary).performClick()
        }
    }
}
