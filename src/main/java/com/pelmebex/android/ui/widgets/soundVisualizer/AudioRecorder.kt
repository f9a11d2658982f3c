/*
 * Records microphone audio as AAC in an MPEG-4 container (44.1 kHz, 96 kbps) to one fixed file in
 * the app's files directory. It is meant to be called startRecording then stopRecording. The
 * recording flag becomes true only after a successful stop, and deleteRecording clears the flag
 * and removes the file. All instances share the same path, so every new recording overwrites the
 * previous one.
 */
package com.pelmebex.android.ui.widgets.soundVisualizer

import android.media.MediaRecorder
import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.pelmebex.android.MangoApp
import java.io.File

class AudioRecorder {
    private var recorder: MediaRecorder? = null
    private var recording = false
    fun startRecording() {
        // Cleared at start, so a recording is not reported as available until stop succeeds.
        recording = false
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioSamplingRate(44100)
            setAudioEncodingBitRate(96 * 1000)
            setOutputFile(outputPath)

            // A failure here is only logged and reported. The recorder is still kept, so
            // stopRecording will reset and release it.
            try {
                prepare()
                start()
            } catch(e: Exception) {
                Log.e("AudioRecorder", e.message, e)
                Bugsnag.notify(e) { event ->
                    event.severity = Severity.ERROR
                    true
                }
            }
        }
    }

    fun stopRecording() {
        recorder?.run {
            try {
                stop()
                recording = true
            } catch (e: Exception) {
                Log.e("AudioRecorder", e.message, e)
                Bugsnag.notify(e) { event ->
                    event.severity = Severity.ERROR
                    true
                }
            } finally {
                // Reset and release run whether or not stop succeeded. Clearing the reference
                // afterwards turns a second stop call into a no-op.
                reset()
                release()
            }
        }

        recorder = null
    }

    fun getRecording() = recording

    fun setRecording(value: Boolean) {
        this.recording = value
    }

    fun deleteRecording() {
        this.recording = false
        File(outputPath).delete()
    }

    companion object {
        /**
         * Resolved once, when the companion is first used.
         */
        val outputPath: String = "${MangoApp.mangoAppComponent.getContext().filesDir}/tempRecordedAudio"
    }
}
