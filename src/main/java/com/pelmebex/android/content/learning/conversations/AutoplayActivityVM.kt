/*
 * Owns the binding to LessonService for the autoplay screen and reports the result through
 * serviceBoundLiveData. bindLessonService binds with auto-create. On connection the service is
 * stored, and playback starts at 1 only when an exercise is loaded; otherwise false is posted. A
 * disconnect or dead binding reports to Bugsnag, posts false and drops the reference. onCleared
 * stops and unbinds the service.
 */
package com.pelmebex.android.content.learning.conversations

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.MangoApp
import com.pelmebex.android.content.learning.LessonService

class AutoplayActivityVM(application: Application) : AndroidViewModel(application) {

    /**
     * Holds no value until the first connection result, so the activity treats anything but true
     * as unbound.
     */
    val serviceBoundLiveData = MutableLiveData<Boolean>()

    /**
     * Null before binding, after a disconnect and after onCleared, so callers use safe calls.
     */
    @SuppressLint("StaticFieldLeak")
    var lessonService: LessonService? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, iBinder: IBinder?) {
            // The cast expects LessonService's own binder; any other binder type throws
            // ClassCastException.
            val binder = iBinder as LessonService.LessonServiceBinder
            lessonService = binder.getService()
            // No loaded exercise posts false, which makes the activity finish.
            if (lessonService!!.learningExercise == null) {
                serviceBoundLiveData.value = false
            } else {
                lessonService?.startPlayback(1)
                serviceBoundLiveData.value = true
            }
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            Bugsnag.notify(RuntimeException("Lesson Service disconnected."))
            serviceBoundLiveData.value = false
            lessonService = null
        }

        override fun onBindingDied(name: ComponentName?) {
            Bugsnag.notify(RuntimeException("Lesson Service binding died."))
            serviceBoundLiveData.value = false
            lessonService = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        (getApplication<Application>() as MangoApp).stopService(Intent(getApplication<Application>(), LessonService::class.java))
        (getApplication<Application>() as MangoApp).unbindService(serviceConnection)
        lessonService = null
    }

    fun bindLessonService() {
       (getApplication<Application>() as MangoApp).bindService(
            Intent(getApplication<Application>(), LessonService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Does nothing while no service is bound.
     */
    fun initPlayback() {
        lessonService?.startPlayback(1)
    }
}
