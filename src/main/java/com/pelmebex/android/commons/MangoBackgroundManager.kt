package com.pelmebex.android.commons

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The app's foreground state, observed on the process lifecycle. While autoplay plays from its
 * foreground service the app counts as in the foreground, even with no activity started.
 */
object MangoBackgroundManager : DefaultLifecycleObserver {

    private var activityStarted = false
    private var autoplayRunning = false

    private val foregroundSubject = BehaviorSubject.create<Boolean>()

    /**
     * Emits true when the app comes to the foreground and false when it goes to the background;
     * repeated values are dropped.
     */
    fun foregroundState(): Observable<Boolean> = foregroundSubject.distinctUntilChanged()

    override fun onStart(owner: LifecycleOwner) {
        activityStarted = true
        publish()
    }

    override fun onStop(owner: LifecycleOwner) {
        activityStarted = false
        publish()
    }

    fun autoplayStarted() {
        autoplayRunning = true
        publish()
    }

    fun autoplayStopped() {
        autoplayRunning = false
        publish()
    }

    fun onLessonServiceDestroyed() {
        autoplayStopped()
    }

    private fun publish() {
        foregroundSubject.onNext(activityStarted || autoplayRunning)
    }
}
