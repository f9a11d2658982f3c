/*
 * Times a fixed-length run on the main-thread Handler and reports the fraction done to a
 * ProgressListener. start() zeroes the clock and posts the update task. About every 50 ms the task
 * adds the uptime passed since lastTickTime and reports elapsedTime / duration, then reposts
 * itself or finishes through onComplete. Pausing and resuming move lastTickTime so that paused
 * time is never counted.
 */
package com.pelmebex.android.ui.widgets

import android.annotation.SuppressLint
import android.os.Handler
import android.os.SystemClock

class TestSlideProgress(val mListener: ProgressListener) {
    private var stopped: Boolean = true
    private var paused: Boolean = false
    private var duration: Long = 0
    private var elapsedTime: Long = 0
    private var lastTickTime: Long = 0
    private val handler = Handler()
    /**
     * Each tick adds the real time that passed, not a fixed step, so with duration 2000 a tick
     * that runs 53 ms late moves progress by 53/2000.
     */
    private val mUpdateClockTask = object : Runnable {
        @SuppressLint("SyntheticAccessor")
        override fun run() {
            if (!stopped && !paused) {
                val curTime: Long = SystemClock.uptimeMillis()
                elapsedTime += (curTime - lastTickTime)
                lastTickTime = curTime
                mListener.onProgress(elapsedTime.toFloat() / duration)
                // When duration is 0, the first tick already meets this test, because elapsedTime
                // is never negative.
                if (elapsedTime >= duration) {
                    onComplete()
                } else {
                    handler.postAtTime(this, SystemClock.uptimeMillis() + 50)
                }
            }
        }
    }

    /**
     * reset() runs before the listener is told, so a listener that calls start() from onComplete
     * begins from a fully reset state.
     */
    private fun onComplete() {
        paused = false
        if (!stopped) {
            reset()
            mListener.onComplete()
        }
    }

    fun reset() {
        paused = false
        if (!stopped) {
            handler.removeCallbacks(mUpdateClockTask)
            stopped = true
        }
        mListener.onProgress(0f)
    }

    fun isPaused(): Boolean {
        return paused
    }

    fun isStopped(): Boolean {
        return stopped
    }

    /**
     * The pending tick is cancelled in both branches, so resuming never leaves two ticks posted.
     */
    fun togglePause(): Boolean {
        handler.removeCallbacks(mUpdateClockTask)
        val curTime = SystemClock.uptimeMillis()

        if (paused) {
            lastTickTime = curTime
            handler.postDelayed(mUpdateClockTask, 50)
        } else {
            // The time since the last tick is banked before pausing, so the fresh lastTickTime set
            // on resume skips the paused span.
            elapsedTime += (curTime - lastTickTime)

            mListener.onProgress(elapsedTime.toFloat() / duration)
        }
        paused = !paused

        return paused
    }

    fun start() {
        paused = false
        stopped = false
        elapsedTime = 0
        lastTickTime = SystemClock.uptimeMillis()
        handler.removeCallbacks(mUpdateClockTask)
        handler.postDelayed(mUpdateClockTask, 50)
    }

    fun setDuration(totalTime: Long) {
        // Resetting first stops any running tick before the divisor changes.
        reset()
        duration = totalTime
    }

    companion object

    interface ProgressListener {
        fun onComplete()
        fun onProgress(progress: Float)
    }
}
