/*
 * Tells a callback whenever the keyboard opens or closes in an activity. It adds itself to the
 * activity's lifecycle on construction, attaches a global layout listener to the content view on
 * resume and detaches it on pause. On each layout pass the listener compares the current keyboard
 * state with the last one it saw and calls back only when the state changed.
 */
package com.pelmebex.android.util

import android.annotation.SuppressLint
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.pelmebex.android.ui.util.contentView
import com.pelmebex.android.ui.util.isKeyboardOpen

class KeyboardEventListener constructor(private val activity: AppCompatActivity,
                                        private val callback: (isKeyboardOpen: Boolean) -> Unit) :
        LifecycleObserver {

        private val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                // Seeded when the object is built, so a keyboard already open at that moment is
                // not reported as a change.
                private var keyboardOpen = activity.isKeyboardOpen()

                @SuppressLint("SyntheticAccessor")
                override fun onGlobalLayout() {
                        val isKeyboardNowOpen = activity.isKeyboardOpen()
                        // Layout passes happen often, and this check keeps repeated passes with
                        // the same state from calling back again.
                        if (isKeyboardNowOpen != this.keyboardOpen) {
                                invokeCallback(isKeyboardNowOpen)
                                this.keyboardOpen = isKeyboardNowOpen
                        }
                }
        }

        init {
                // After this, callers only need to construct the object; resume and pause events
                // then attach and detach the layout listener.
                activity.lifecycle.addObserver(this)
        }

        private fun invokeCallback(isOpen: Boolean) {
                if (isOpen) {
                        callback(true)
                } else if (!isOpen) {
                        callback(false)
                }
        }

        private fun registerLayoutListener() {
                activity.contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        private fun unregisterLayoutListener() {
                activity.contentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
        @CallSuper
        fun onLifeCycleResume() {
                registerLayoutListener()
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
        @CallSuper
        fun onLifecyclePause() {
                unregisterLayoutListener()
        }
}
