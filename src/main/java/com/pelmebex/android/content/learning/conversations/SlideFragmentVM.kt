/*
 * Holds activity-scoped state shared by all slide fragments: a plain state code (IDLE, PLAYING or
 * RECORDING), the current position in stateData, the highlighted audio item, recording and
 * waveform data, and progress bars. updateMaxDurations starts 64 ms main-thread timers that step
 * targetProgress and recordedProgress up to their maximum. TestSlideProgress callbacks feed
 * percentData and finishedData. reset returns these to their start values and disposes the timers,
 * and onCleared deletes any recording.
 */
package com.pelmebex.android.content.learning.conversations

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelmebex.android.R
import com.pelmebex.android.ui.widgets.TestSlideProgress
import com.pelmebex.android.ui.widgets.soundVisualizer.AudioRecorder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class SlideFragmentVM(application: Application) : AndroidViewModel(application) {
    /**
     * This is a plain field rather than LiveData, so changing it notifies nobody; SlideFragment
     * reads it when the position changes.
     */
    var state = SlideFragmentVM.IDLE
    var targetDisposable: Disposable? = null
    var recordedDisposable: Disposable? = null
    var audioActive = false

    val audioSequenceData = MutableLiveData<AudioSequenceData>()

    /**
     * SlideFragment compares this value with slide indexes, so it carries the current pager
     * position.
     */
    var stateData = MutableLiveData<Int>()
        private set

    var displayMode = 1

    val audioRecorder = AudioRecorder()
    var audioFile = ""

    val percentData = MutableLiveData<Float>()
    val finishedData = MutableLiveData<Boolean>()

    val waveformData = MutableLiveData<FloatArray>()

    /**
     * Both colors are resolved once from the application context when the view model is created.
     */
    val greenColor = ContextCompat.getColor(getApplication(), R.color.green)
    val orangeColor = ContextCompat.getColor(getApplication(), R.color.orange)

    val targetProgress = MutableLiveData<Int>()
    val targetMax = MutableLiveData<Int>()

    val recordedProgress = MutableLiveData<Int>()
    val recordedMax = MutableLiveData<Int>()

    var pendingValue: Int? = 0

    var testSlideProgress = TestSlideProgress(
        object : TestSlideProgress.ProgressListener {
            override fun onProgress(percent: Float) {
                percentData.value = percent
            }

            override fun onComplete() {
                finishedData.value = true
            }
        }
    )
        private set

    fun reset() {
        state = IDLE
        audioFile = ""
        audioActive = false
        audioSequenceData.value = null
        finishedData.value = null
        percentData.value = null
        waveformData.value = null
        targetProgress.value = 0
        targetMax.value = 100
        pendingValue = null

        targetDisposable?.dispose()
        recordedDisposable?.dispose()

        testSlideProgress.reset()
    }

    fun updateMaxDurations(maxDurationTarget: Int?, maxDurationRecorded: Int? = null) {
        if (maxDurationTarget != null) {
            // For example, 3200 ms gives 50, so ticks 0 to 50 are published and takeWhile then
            // stops the timer at 50. A duration under 64 gives 0, so only tick 0 is shown.
            val maxValue = maxDurationTarget / 64
            targetMax.value = maxValue

            // Disposing the old timer first keeps two timers from writing the same progress; a
            // null duration leaves that bar and its timer untouched.
            targetDisposable?.dispose()
            targetDisposable =
                    Observable.interval(64L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .takeWhile { updateTargetProgress(maxValue, it) }.subscribe()
        }
        if (maxDurationRecorded != null) {
            // UI updates happen once every 64 ms, so the duration in milliseconds divided by 64
            // gives the number of ticks until the end
            val maxValue = maxDurationRecorded / 64
            recordedMax.value = maxValue

            recordedDisposable?.dispose()
            recordedDisposable =
                    Observable.interval(64L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .takeWhile { updateRecordedProgress(maxValue, it) }.subscribe()
        }
    }

    private fun updateTargetProgress(max: Int, tick: Long): Boolean {
        // Progress is written before the check, so the final tick equal to max is still shown.
        targetProgress.value = tick.toInt()
        return tick < max
    }

    private fun updateRecordedProgress(max: Int, tick: Long): Boolean {
        recordedProgress.value = tick.toInt()
        return tick < max
    }

    data class AudioSequenceData(val audioIndex: Int, val text: String?)

    override fun onCleared() {
        super.onCleared()

        /**
         * Any recording is discarded so it does not outlive this view model.
         */
        audioRecorder.deleteRecording()
    }

    companion object {
        const val IDLE = 0
        const val PLAYING = 1
        const val RECORDING = 2
    }
}
