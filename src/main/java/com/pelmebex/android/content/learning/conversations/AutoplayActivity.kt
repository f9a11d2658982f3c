/*
 * Runs a lesson autoplay screen that drives a bound LessonService through AutoplayActivityVM.
 * onCreate inflates the layout and observes the view model's bound flag. onResume either restarts
 * playback when the service is already bound or asks the view model to bind, and a successful bind
 * wires the click listeners and registers the exercise listener. Service callbacks then refresh
 * the play/pause icon, the unit/chapter/lesson labels and the slide counter. On a Lesson's last
 * slide the playback buttons give way to a next-lesson button with a download progress ring;
 * onPause removes the listener and onDestroy drops the download subscription.
 */
package com.pelmebex.android.content.learning.conversations

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.R
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.data.lessons.Lesson
import com.pelmebex.android.content.learning.LessonService
import com.pelmebex.android.content.navigation.dialects.courses.CourseUtil
import com.pelmebex.android.databinding.ActivityAutoplayBinding
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.util.SharedPreferencesUtil
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class AutoplayActivity : MangoActivity() {

    /**
     * Kept in the view model so the service reference outlives configuration changes of this
     * activity.
     */
    private lateinit var autoplayActivityVM: AutoplayActivityVM
    lateinit var binding: ActivityAutoplayBinding
    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil
    /**
     * Subscription to the current lesson's download progress; it is replaced on each new
     * subscription and disposed in onDestroy.
     */
    private var downloadDisposable: Disposable? = null

    private val learningExerciseListener = object : LessonService.LearningExerciseListener {
        override fun onPlayingChanged(playing: Boolean) {
            updatePlayPauseButton(playing)
        }

        override fun onExerciseLoaded() {
            // nop
        }

        // Download progress is tracked only for Lesson exercises; other exercise types never
        // subscribe.
        override fun onExerciseReady(lessonId: String) {
            if (autoplayActivityVM.lessonService?.learningExercise is Lesson) {
                subscribeToDownload(lessonId)
            }
        }
        override fun onSlideChanged() {
            updateLessonInfo()
        }

        override fun onSlideText(qTextId: Int, aTextId: Int, transcriptText: String?) {
            super.onSlideText(qTextId, aTextId, transcriptText)
            // Do nothing.
        }

    }

    private fun showPlaybackControls() {
        binding.btnNext.visibility = View.VISIBLE
        binding.btnPlayPause.visibility = View.VISIBLE
        binding.btnNextLesson.visibility = View.GONE
        binding.nextLessonProgress.visibility = View.GONE
    }

    private fun showLessonEndControls() {
        // Resets the ring to 0 without animation, so a new download starts from empty.
        binding.nextLessonProgress.animateToProgress(0,false)
        // A nextExerciseState of 4 shows the complete label and makes the button unclickable; any
        // other value allows moving on.
        if (currentExercise.nextExerciseState == 4) {
            binding.btnNextLesson.text = getString(R.string.complete)
            binding.btnNextLesson.isClickable = false
        } else {
            binding.btnNextLesson.text = getString(R.string.next)
            binding.btnNextLesson.isClickable = true
        }
        binding.btnNext.visibility = View.INVISIBLE
        binding.btnPlayPause.visibility = View.INVISIBLE
        binding.btnNextLesson.visibility = View.VISIBLE
        binding.nextLessonProgress.visibility = View.VISIBLE
    }

    /**
     * The !! throws when the service is unbound or holds no exercise, so this must only be read
     * after a successful bind.
     */
    private val currentExercise: LearningExercise
        get() {
            val currentExercise =
                autoplayActivityVM.lessonService?.learningExercise
            return currentExercise!!
        }

    private fun startPlayback() {
        autoplayActivityVM.initPlayback()
        // Refreshes the label from the stored preference on every start, since toggleAlwaysPlay
        // may have changed it.
        if (sharedPreferencesUtil.isAutoplayRepetitionEnabled()) {
            binding.tvRepeatLevel.text = getString(R.string.always)
        } else {
            binding.tvRepeatLevel.text = getString(R.string.never)
        }
        // Registered on each start and removed in onPause, so each resume attaches it again.
        autoplayActivityVM.lessonService?.setLearningExerciseListener(learningExerciseListener)
        updateLessonInfo()
    }

    /**
     * Receives the bound flag from LiveData; false means the service had no exercise or was lost,
     * so the screen closes instead of showing empty controls.
     */
    private fun onServiceBound(initSuccess: Boolean) {
        if (initSuccess) {
            setClickListeners()
            startPlayback()
        } else {
            Bugsnag.leaveBreadcrumb("AutoplayActivity finishing due to null lesson after service bound.")
            finish()
        }
    }

    private fun launchNextLesson() {
        // Completion handling runs first, and its callback then moves the service on to the next
        // exercise.
        CourseUtil.handleExerciseCompletion(this, currentExercise) {
            autoplayActivityVM.lessonService?.nextExercise()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so sharedPreferencesUtil is set before any later
        // lifecycle step reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_autoplay) as ActivityAutoplayBinding
        UIUtil.addStatusBarTopMargin(binding.btnBack)
        autoplayActivityVM = ViewModelProvider(this).get(AutoplayActivityVM::class.java)
        // Fires on every change of the bound flag, including false after a disconnect, which
        // finishes the activity.
        autoplayActivityVM.serviceBoundLiveData.observe(this) { onServiceBound(it) }
    }

    fun onNextLessonClicked(view: View) {
        launchNextLesson()
    }

    private fun setClickListeners() {
        binding.btnNext.setOnClickListener { onNextClicked(it) }
        binding.btnPrevious.setOnClickListener { onPreviousClicked(it) }
        binding.btnPlayPause.setOnClickListener { onPlayPauseClicked(it) }
        binding.btnBack.setOnClickListener { onBackPressedWithAnimation(it) }
        binding.btnNextLesson.setOnClickListener { onNextLessonClicked(it) }
        binding.ivIndicator.setOnClickListener { toggleAlwaysPlay(it) }
    }

    private fun onNextClicked(view: View) {
        autoplayActivityVM.lessonService?.nextSlide()
    }

    private fun onPreviousClicked(view: View) {
        autoplayActivityVM.lessonService?.previousSlide()
    }

    private fun onPlayPauseClicked(view: View) {
        autoplayActivityVM.lessonService?.togglePlayPause()
    }

    private fun onBackPressedWithAnimation(view: View) {
        onBackPressed()
        AnimationUtil.overrideExitTransition(this)
    }

    private fun toggleAlwaysPlay(view: View) {
        // Flips the stored preference and the label together: if repetition is enabled, the label
        // becomes never and false is saved.
        val shouldAlwaysPlay = if (sharedPreferencesUtil.isAutoplayRepetitionEnabled()) {
            binding.tvRepeatLevel.text = getString(R.string.never)
            false
        } else {
            binding.tvRepeatLevel.text = getString(R.string.always)
            true
        }
        sharedPreferencesUtil.setAutoplayRepetition(shouldAlwaysPlay)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToDownload(lessonId: String) {
        val downloadObservable = ContentDownloadManager.getDownloadObservable(lessonId)
        // Disposing the earlier subscription keeps two streams from driving the same progress
        // ring.
        downloadDisposable?.dispose()
        // Subscribing before connect lets the first progress values reach this subscriber.
        downloadDisposable = downloadObservable?.subscribe({ progress ->
            updateDownloadProgress(progress)
        }, {
            error -> logError(error)
        }, {
            noop()
        })
        // Now can start the observable.
        ContentDownloadManager.getDownloadObservable(lessonId)?.connect()
    }

    private fun updateDownloadProgress(progress: Float) {
        // A fraction becomes a percentage, e.g. 0.42 animates the ring to 42.
        binding.nextLessonProgress.animateToProgress((progress * 100).toInt(), true)
    }

    private fun logError(throwable: Throwable) {
        Log.e("MG: AutoplayAct", throwable.message, throwable)
    }

    private fun noop() {
        return
    }
    private fun updatePlayPauseButton(playing: Boolean) {
        if (playing) {
            binding.btnPlayPause.setImageResource(R.drawable.ic_autoplay_pause)
            binding.btnPlayPause.setContentDescription(getString(R.string.cd_pause))
        } else {
            binding.btnPlayPause.setImageResource(R.drawable.ic_autoplay_play)
            binding.btnPlayPause.setContentDescription(getString(R.string.cd_play))
        }
    }

    private fun updateLessonInfo() {
        // A lessonNumber of -1 or lower gets the review label, which omits the lesson number.
        if (currentExercise.lessonNumber > -1) {
            binding.tvUnitChapterLessonNum.text = getString(
                R.string.unit_chapter_lesson_num,
                currentExercise.unitNumber,
                currentExercise.chapterNumber,
                currentExercise.lessonNumber
            )
        } else {
            binding.tvUnitChapterLessonNum.text = getString(
                R.string.unit_chapter_lesson_review,
                currentExercise.unitNumber,
                currentExercise.chapterNumber
            )
        }
        if (currentExercise is Lesson) {
            // The cast is needed because currentExercise has a custom getter, so Kotlin cannot
            // smart-cast it after the is check.
            binding.tvChapterName.text = (currentExercise as Lesson).sourceName
        }
        // slideNum is zero-based: with 10 slides, slideNum 9 satisfies 9 >= 9 and shows the end
        // controls. Non-Lesson exercises always keep the playback controls.
        if (currentExercise is Lesson) {
            val lastSlideIndex = autoplayActivityVM.lessonService!!.slideNum >=
                    (currentExercise as Lesson).slides.size - 1
            if (lastSlideIndex) {
                showLessonEndControls()
            } else {
                showPlaybackControls()
            }
        } else {
            showPlaybackControls()
        }
        if (currentExercise is Lesson) {
            val slideNumText = binding.tvSlideNum
            // Shown one-based, so slideNum 0 of 10 slides reads as slide 1 of 10.
            val currentSlide = autoplayActivityVM.lessonService!!.slideNum + 1
            val slideCount = (currentExercise as Lesson).slides.size
            slideNumText.text = getString(R.string.slide_of_total, currentSlide, slideCount)
            slideNumText.contentDescription =
                getString(R.string.slide_num_of_totalnum_desc, currentSlide, slideCount)
        }
    }

    companion object {}

    override fun onDestroy() {
        // Nulling after dispose stops progress callbacks from reaching the binding after
        // destruction.
        downloadDisposable?.dispose()
        downloadDisposable = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // When the view model is still bound, playback restarts and the listener is reattached.
        // Otherwise binding starts, and its result arrives later through onServiceBound.
        if (autoplayActivityVM.serviceBoundLiveData.value == true) {
            startPlayback()
        } else {
            autoplayActivityVM.bindLessonService()
        }
    }

    override fun onPause() {
       super.onPause()
       // Removing the listener stops service callbacks from updating views while paused;
       // startPlayback adds it back on resume.
       autoplayActivityVM.lessonService
            ?.clearLearningExerciseListener(learningExerciseListener)

    }
}
