/*
 * Holds the state of a slides screen and relays events from a bound LessonService to any number of
 * registered listeners. bindLessonService starts the binding. When the connection arrives, the
 * service is given one proxy listener, which fans each callback out to the current listener set,
 * and serviceBound reports whether the service is available. The proxy is registered again on
 * resume, and onCleared unbinds and drops all listeners. loadExercise needs lesson to be set
 * first: it takes the next exercise at once, then loads the matching course on an io thread for
 * the long-term review and clears loaded if that load fails.
 */
package com.pelmebex.android.content.learning.conversations

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.MangoApp
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.data.PopupViewModel
import com.pelmebex.android.content.data.lessons.BodyPart
import com.pelmebex.android.content.data.lessons.Lesson
import com.pelmebex.android.content.learning.LessonService
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.util.SharedPreferencesUtil
import com.pelmebex.android.util.SingleLiveEvent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class SlidesActivityVM(application: Application) : PopupViewModel(application), LifecycleObserver {

    /***************************************************
     * View Model lifecycle
     ***************************************************/

    init {
        MangoApp.mangoAppComponent.injectSlidesActivityVM(this)
    }

    /***************************************************
     * Public property
     ***************************************************/
    /**
     * True when the lesson's source language is written right to left; the slides' metadata rows
     * are then laid out in reverse.
     */
    var dismissed = false
    /**
     * Runs after playBodyPartAudio hands a part with an audio file to the service, even when no
     * service is bound; parts without audio never trigger it.
     */
    var onDone: (() -> Unit)? = null

    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    @Inject
    lateinit var courseDataDB: CourseDataDB

    /**
     * Set on connect and nulled on disconnect, on binding death and in onCleared, which is why
     * every use goes through a safe call.
     */
    @SuppressLint("StaticFieldLeak")
    var lessonService: LessonService? = null
    var paused = false
    lateinit var lesson: Lesson
    var exercise: LearningExercise? = null
        private set
    /**
     * Volatile because loadExercise sets it on the calling thread while onReviewError clears it on
     * an io thread.
     */
    @Volatile
    var loaded = false

    private val lessonServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast assumes the binder came from LessonService; any other binder throws
            // ClassCastException.
            val binder = service as LessonService.LessonServiceBinder
            lessonService = binder.getService()
            lessonService?.setLearningExerciseListener(listenerProxy)
            // ServiceConnection callbacks arrive on the main thread, so the LiveData value can be
            // set directly.
            serviceBound.value = true
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            // The report goes to Bugsnag, and dropping the reference turns service calls into
            // no-ops until onServiceConnected runs again.
            Bugsnag.notify(RuntimeException("Lesson Service disconnected."))
            serviceBound.value = false
            lessonService = null
        }

        // The system does not restore a binding that has died; only a new bindLessonService call
        // would bind again.
        override fun onBindingDied(name: ComponentName?) {
            Bugsnag.notify(RuntimeException("Lesson Service binding died."))
            serviceBound.value = false
            lessonService = null
        }
    }

    var errorMessage = SingleLiveEvent<String?>()
        private set
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val serviceBound: MutableLiveData<Boolean> = MutableLiveData()
    /***************************************************
     * Public data
     ***************************************************/
    val continueEnabled = MutableLiveData<Boolean>()
    var text: String = ""
    /***************************************************
     * Public events
     ***************************************************/
    val finishEvent = SingleLiveEvent<Unit>()
    val showRatingPopup = MutableLiveData<Boolean>()
    val scrollChangedEvent = SingleLiveEvent<Unit>()
    /**
     * Id of the exercise whose download the service started, so the last slide can show its
     * progress again.
     */
    var lessonId: String = ""

    init {
        MangoApp.mangoAppComponent.injectSlidesActivityVM(this)
    }

    /*
     * Methods
     */

    fun bindLessonService() {

        // Binding through the application with BIND_AUTO_CREATE creates the service if needed and
        // ties the binding to this view model rather than to an activity; onCleared releases it.
        getApplication<MangoApp>().bindService(Intent(getApplication(), LessonService::class.java),
            lessonServiceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onCleared() {
        super.onCleared()
        // onServiceDisconnected is not called for an explicit unbind, which is why lessonService
        // is nulled by hand below.
        getApplication<MangoApp>().unbindService(lessonServiceConnection)
        listeners.clear()
        lessonService = null
    }

    override fun playBodyPartAudio(bodyPart: BodyPart) {
        val audioFile = bodyPart.audioFile
        if (audioFile != null) {
            lessonService?.playAudio(audioFile, false)
            onDone?.invoke()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Takes effect only when this model observes a lifecycle; on each resume it makes the
        // proxy the service's listener again, so events reach this model even if the listener was
        // changed while paused.
        lessonService?.setLearningExerciseListener(listenerProxy)
    }

    /***************************************************
     *  Lesson Service data
     ***************************************************/


    private var listeners: MutableSet<LessonService.LearningExerciseListener> = Collections.newSetFromMap(ConcurrentHashMap())
    /**
     * The only listener the service knows about. Each callback is forwarded to every listener in
     * the set; because the set is backed by a ConcurrentHashMap, listeners can be added or removed
     * during forwarding, and adding the same listener twice keeps one copy.
     */
    private val listenerProxy: LessonService.LearningExerciseListener = object : LessonService.LearningExerciseListener {

        override fun onAudioLoading() {
            listeners.forEach { it.onAudioLoading() }
        }

        override fun onDownloadInProgress() {
            listeners.forEach { it.onDownloadInProgress() }
        }

        override fun onSlideFinished(slideNum: Int) {
            listeners.forEach { it.onSlideFinished(slideNum) }
        }

        override fun onPlayingChanged(playing: Boolean) {
            listeners.forEach { it.onPlayingChanged(playing) }
        }

        override fun onSlideChanged() {
            listeners.forEach { it.onSlideChanged() }
        }

        override fun onSlideText(slideNum: Int, index: Int, text: String?) {
            listeners.forEach { it.onSlideText(slideNum, index, text) }
        }

        override fun onExerciseReady(lessonId: String) {
            listeners.forEach { it.onExerciseReady(lessonId) }
        }

        override fun onExerciseStarted() {
            listeners.forEach { it.onExerciseStarted() }
        }

        override fun onDownloadRequired() {
            listeners.forEach { it.onDownloadRequired() }
        }

        override fun onPauseFromFocusLoss() {
            listeners.forEach { it.onPauseFromFocusLoss() }
        }

        override fun onExerciseLoaded() {
            listeners.forEach { it.onExerciseLoaded() }
        }
    }

    fun addListener(listener: LessonService.LearningExerciseListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: LessonService.LearningExerciseListener) {
        listeners.remove(listener)
    }

    fun clearListeners() {
        listeners.clear()
    }

    fun resetProgress() {
        // Asks the service to start playback at 0, and does nothing when no service is bound.
        lessonService?.startPlayback(0)
    }

    /*
     * Getting new Conversation Exercise
     */
    fun loadExercise() {
        // Set before the asynchronous load starts; it stays true on success and is reset only by
        // onReviewError.
        loaded = true
        // The exercise the review continues with is ready synchronously. Only the long-term review
        // load is deferred.
        exercise = lesson.next
        // There is no observeOn, so both handlers also run on the io thread, and the returned
        // Disposable is not kept.
        Single.create<Course> { emitter -> loadReviewResult(this, emitter) }
            .subscribeOn(Schedulers.io())
            .subscribe({ course -> updateLongTermReview(course) },
                { e -> onReviewError(this, e) }
            )
    }

    /**
     * These functions take the view model explicitly rather than capturing it.
     */
    private companion object {

        fun loadReviewResult(vm: SlidesActivityVM, emitter: SingleEmitter<Course>) {
            val reviewResults = vm.courseDataDB.getCourseDAO().getCourseForExercise(vm.lesson)
            // A null course makes !! throw inside the create block, and RxJava routes that
            // exception to onReviewError.
            emitter.onSuccess(reviewResults!!)
        }

        fun updateLongTermReview(course: Course) {
            LongTermReviewManager.loadLongTermReview(course)
        }

        fun onReviewError(vm: SlidesActivityVM, e: Throwable) {
            vm.loaded = false
            Log.e("SlidesActivityVM", e.message, e)
        }
    }
}
