/*
 * Turns three custom broadcast actions into calls to the abstract pauseAudio, nextSlide and
 * previousSlide hooks, which a subclass implements. Broadcasts reach these hooks in two ways. The
 * first is when this object is itself registered as a receiver, through its own onReceive. The
 * second is through a separate inner receiver that register attaches to a Context with a filter
 * for the same three actions. Call unregister only after register, with the same context, because
 * Android throws when asked to unregister a receiver that is not registered.
 */
package com.pelmebex.android.content.learning

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

abstract class LessonServiceBroadcastManager : BroadcastReceiver() {

    companion object {
        const val ACTION_PAUSE_AUDIO = "ACTION_PAUSE_AUDIO"
        const val ACTION_NEXT_SLIDE = "ACTION_NEXT_SLIDE"
        const val ACTION_PREVIOUS_SLIDE = "ACTION_PREVIOUS_SLIDE"
    }

    /**
     * This separate receiver is the one register attaches. It dispatches exactly like onReceive,
     * so an action is handled the same way on either path.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other action is ignored.
            when (intent.action) {
                ACTION_PAUSE_AUDIO -> pauseAudio()
                ACTION_NEXT_SLIDE -> nextSlide()
                ACTION_PREVIOUS_SLIDE -> previousSlide()
            }
        }
    }

    private val filter = IntentFilter().apply {
        addAction(ACTION_PAUSE_AUDIO)
        addAction(ACTION_NEXT_SLIDE)
        addAction(ACTION_PREVIOUS_SLIDE)
    }

    fun register(context: Context) {
        // From API 33 the exported flag can be given, and RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(receiver)
    }

    override fun onReceive(ctx: Context, intent: Intent) {
        when (intent.action) {
            ACTION_PAUSE_AUDIO -> pauseAudio()
            ACTION_NEXT_SLIDE -> nextSlide()
            ACTION_PREVIOUS_SLIDE -> previousSlide()
        }
    }

    abstract fun pauseAudio()

    abstract fun nextSlide()

    abstract fun previousSlide()
}
