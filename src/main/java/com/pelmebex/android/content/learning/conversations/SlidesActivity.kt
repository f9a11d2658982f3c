/*
 * Shows a lesson's slides in a ViewPager with a seek bar, a navigation view, subtitles and a
 * settings dialog, driven by a bound lesson service that SlidesActivityVM holds. onCreate wires
 * the views and view models, then binds the service. Once it is bound, handleLessonAvailable gets
 * or loads the exercise, onLessonServiceStarted registers the listener, and setupPager builds the
 * adapter at the service's saved slide. Every page change goes through showSlide, which updates
 * the seek bar, title and buttons, and resets playback state when the slide index changes.
 * LiveData in the view model carries subtitle, rating-prompt and refresh events back here. On the
 * last slide, the long-term review status decides what the primary button does.
 */
package com.pelmebex.android.content.learning.conversations

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.SeekBar
import android.widget.Toast
import android.text.SpannableStringBuilder
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.viewpager.widget.ViewPager
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.pelmebex.android.Constants
import com.pelmebex.android.R
import com.pelmebex.android.analytics.MixPanelAdapter
import com.pelmebex.android.appstores.AppRater
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.data.lessons.Lesson
import com.pelmebex.android.content.data.lessons.Slide.TestSlideDisplayType.LISTENING
import com.pelmebex.android.content.data.lessons.Slide.TestSlideDisplayType.READING
import com.pelmebex.android.content.data.lessons.Slide.TestSlideDisplayType.NONE
import com.pelmebex.android.content.learning.LessonService
import com.pelmebex.android.content.learning.ltr.LTRActivity
import com.pelmebex.android.content.learning.review.RLActivity
import com.pelmebex.android.content.learning.review.RLPopupFragment
import com.pelmebex.android.content.learning.tutorials.TutorialActivity
import com.pelmebex.android.content.navigation.dialects.courses.CourseUtil
import com.pelmebex.android.databinding.ActivityTestSlidesBinding
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.stats.model.CourseNavigation
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.isScreenReaderOn
import com.pelmebex.android.ui.util.showAlert
import com.pelmebex.android.util.SharedPreferencesUtil
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class SlidesActivity : MangoActivity() {

    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    @Inject
    lateinit var mixPanelAdapter: MixPanelAdapter

    lateinit var slidesActivityVM: SlidesActivityVM
    lateinit var slideFragmentVM: SlideFragmentVM
    lateinit var startSlideOptionsFragmentVM: StartSlideOptionsFragmentVM
    lateinit var binding: ActivityTestSlidesBinding
    /**
     * Set by updateNavButtons and read by the primary button action on the last slide; when true,
     * the button opens LTRActivity instead of finishing or completing the exercise.
     */
    private var ltrNextEnabled: Boolean = false
    /**
     * True when the lesson's nextExerciseState is 4. The primary button then just finishes, unless
     * ltrNextEnabled is also set, which is checked first.
     */
    private var exitMode: Boolean = false
    /**
     * Holds the exercise-load subscription from handleLessonAvailable; cleared in onDestroy so its
     * callbacks cannot touch the destroyed activity.
     */
    private val exerciseLoads = CompositeDisposable()

    companion object {
        // Starts the activity only when chapterId is positive and lessonNum is at least -1;
        // otherwise nothing happens. The "chapter" and "lesson_num" extras are read back in
        // handleLessonAvailable when the service has no exercise yet.
        fun launch(context: Context, chapterId: Int, lessonNum: Int, learningExerciseType: Int, transitionDirection: Int = AnimationUtil.TO_LEFT) {
            if (chapterId > 0 && lessonNum >= -1) {
                val intent = Intent(context, SlidesActivity::class.java)
                intent.putExtra("chapter", chapterId)
                intent.putExtra("lesson_num", lessonNum)
                intent.putExtra("LEARNING_EXERCISE_TYPE", learningExerciseType)
                val options = AnimationUtil.makeEnterOptionsBundle(context, transitionDirection)
                context.startActivity(intent, options)
            }
        }

        // Maps the navigation's activityIndex to the chapter and questionIndex to the lesson
        // number, with exercise type 0; a null context or navigation launches nothing.
        fun launchWithDefaults(context: Context?, courseNav: CourseNavigation?, transitionDirection: Int) {
            if (context != null && courseNav != null) {
                launch(context, courseNav.activityIndex, courseNav.questionIndex, 0, transitionDirection)
            }
        }
    }

    /**
     * Callbacks from the lesson service, registered by onLessonServiceStarted after clearing
     * earlier listeners, so only this one is active.
     */
    private val learningExerciseListener = object : LessonService.LearningExerciseListener {
        override fun onExerciseReady(lessonId: String) {
            // Stored so that showSlide can check ContentDownloadManager for this lesson when the
            // last slide is shown.
            slidesActivityVM.lessonId = lessonId
            binding.slideNavView.showProgress(lessonId)
        }

        @SuppressLint("SyntheticAccessor")
        override fun onExerciseLoaded() {
            // Types 0 and 1 are shown here as a Lesson; any other type is handed to RLActivity,
            // which finishes this one. A missing exercise closes the activity.
            if (slidesActivityVM.lessonService?.learningExercise != null) {
                slidesActivityVM.lessonService?.learningExercise?.let {
                    when (it.exerciseType) {
                        0, 1 -> {
                            slidesActivityVM.lesson = it as Lesson
                            setupPager()
                        }
                        // below types are handled on RLActivity
                        else ->
                            startRlActivity(it.exerciseType)
                    }
                }
            } else {
                finishWithError()
            }
        }

        override fun onExerciseStarted() {}

        // Reports the missing lesson content and a toast, then closes, since there are no slides
        // to show.
        override fun onDownloadRequired() {
            reportMissingLesson()
            finish()
        }

        override fun onDownloadInProgress() {
            this@SlidesActivity.showAlert(
                getString(R.string.no_connectivity),
                getString(R.string.error_no_connectivity_lessons_download)
            )
        }

        override fun onAudioLoading() {
            // Clearing errorMessage makes the observer hide the subtitle text.
            slidesActivityVM.errorMessage.value = null
        }

        override fun onPauseFromFocusLoss() {
            slidesActivityVM.errorMessage.value = null
        }

        override fun onSlideChanged() {
            Log.d("MG: TestAct", "onSlideChanged()")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields are set before any restored
        // fragment can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityTestSlidesBinding>(this, R.layout.activity_test_slides)

        binding.seekBar.thumb = AppCompatResources.getDrawable(this, R.drawable.ic_progress_bar_handle)
        binding.seekBar.progressDrawable = AppCompatResources.getDrawable(this, R.drawable.seekbar_progress)
        // 8 dp of padding on both sides, reused as the thumb offset so the thumb is not clipped at
        // either end of the track.
        val padding = UIUtil.dpToPx(8f, this).toInt()
        binding.seekBar.setPadding(padding, 0, padding, 0)
        binding.seekBar.thumbOffset = padding

        setupInteractions()
        setupPageListener()

        // All three view models are scoped to this activity, so they survive recreation; fragments
        // can get the same instances.
        slidesActivityVM = ViewModelProvider(this).get(SlidesActivityVM::class.java)
        slideFragmentVM = ViewModelProvider(this).get(SlideFragmentVM::class.java)
        startSlideOptionsFragmentVM = ViewModelProvider(this).get(StartSlideOptionsFragmentVM::class.java)
        lifecycle.addObserver(slidesActivityVM)
        slidesActivityVM.errorMessage.observe(this, Observer { subTitle ->
            updateSubtitle(subTitle)
        })
        slidesActivityVM.showRatingPopup.observe(this, Observer { toShow ->
            handleRatingPrompt(toShow)
        })
        slidesActivityVM.finishEvent.observe(this, Observer {
            refreshAdapter(it)
        })
        LongTermReviewManager.getStatus().observe(this, Observer { currentState ->
            handleStateChanged(currentState)
        })
        // After recreation the service may already be bound; then no new observer or bind is
        // needed, and onResume calls onLessonServiceStarted directly.
        if (slidesActivityVM.serviceBound.value != true) {
            slidesActivityVM.serviceBound.observe(this, Observer { isExerciseAvailable ->
                handleLessonAvailable(isExerciseAvailable)
            })
            slidesActivityVM.bindLessonService()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only a non-empty result for request code 100 whose first permission was granted marks
        // the view model as paused.
        if (requestCode == 100 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            slidesActivityVM.paused = true
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        exerciseLoads.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Syncs stateData to the service's slide before onLessonServiceStarted runs. When
        // setupPager then calls showSlide at that same slide, the values match and playback is not
        // stopped or reset.
        slidesActivityVM.lessonService?.let { lessonService ->
            val progressFromFragment = slideFragmentVM.stateData.value
            val progressFromService = lessonService.slideNum
            if (progressFromFragment == null || progressFromFragment != progressFromService) {
                slideFragmentVM.stateData.value = lessonService.slideNum
            }
        }

        if (slidesActivityVM.serviceBound.value == true) {
            onLessonServiceStarted()
        }
    }

    override fun onPause() {
        // Detaching the adapter drops the slide fragments; onResume rebuilds the pager through
        // onLessonServiceStarted.
        binding.viewPager.setAdapter(null)
        // If the Activity is only being recreated for a config change, keep the Service alive.
        if (isFinishing || !isChangingConfigurations) {
            slidesActivityVM.lessonService?.stopPlayback()
            // A slide that is recording keeps its state; every other state is reset with playback
            // stopped.
            if (slideFragmentVM.state != SlideFragmentVM.RECORDING) {
                slideFragmentVM.reset()
            }
        }
        super.onPause()
    }

    /**
     * Negative states are ignored, and only the last slide reacts. State 0 shows the spinner. Any
     * other state hides it and updates the buttons, with LTR next only for state 1; e.g. state 2
     * gives updateNavButtons(false).
     */
    private fun handleStateChanged(newState: Int) {
        if (newState >= 0) {
            if (isOnLastSlide()) {
                binding.slideNavView.setPrimarySpinner(newState == 0)
                if (newState != 0) {
                    updateNavButtons(newState == 1)
                }
            }
        }
    }

    private fun handleLessonAvailable(isAvailable: Boolean) {
        if (isAvailable) {
            // Assumes lessonService is set whenever serviceBound is true. An exercise the service
            // already holds is reused; otherwise it is loaded from the intent extras, each
            // defaulting to 1, with 0 as the third argument.
            val lessonObserver = if (slidesActivityVM.lessonService!!.learningExercise != null) {
                Single.just(slidesActivityVM.lessonService!!.learningExercise!!)
            } else {

                val chapterId = intent.getIntExtra("chapter", 1)
                val lessonNum = intent.getIntExtra("lesson_num", 1)
                slidesActivityVM.lessonService!!.loadExerciseSingle(chapterId, lessonNum, 0)
            }
            // A load error is logged and the activity closes.
            exerciseLoads.add(lessonObserver.subscribe(
                { lesson -> handleExerciseChanged(lesson) },
                { t -> logLessonError(t)
                    finishWithError()
                }
            ))
        }
    }

    private fun handleExerciseChanged(learningExercise: LearningExercise?) {
        // Expects a Lesson; onLessonServiceStarted then takes the exercise from the service again
        // and builds the pager.
        slidesActivityVM.lesson = learningExercise as Lesson
        onLessonServiceStarted()
        // If the service or its exercise is missing, the source language counts as left to right.
        slidesActivityVM.dismissed = Constants.rightToLeftLanguages
            .contains(slidesActivityVM.lessonService?.learningExercise?.sourceDialectLocale)
        // The tutorial type follows the lesson: recap for review lessons, conversation otherwise.
        TutorialActivity.startIfFirstUse(this,
            if (slidesActivityVM.lesson.isReview) {
                TutorialActivity.TUTORIAL_RECAP
            } else {
                TutorialActivity.TUTORIAL_CONVERSATION
            }
        )
    }

    private fun logLessonError(t: Throwable) {
        Log.e("MG: TestAct", t.message, t)
    }

    private fun startLtrActivity() {
        // Finishes after starting LTRActivity, so going back does not return to these slides.
        LTRActivity.start(this@SlidesActivity, slidesActivityVM.exercise)
        finish()
    }

    private fun showCourseSettings() {
        val settingsDialog = CourseSettingsDialogFragment()
        val settingsDialogInterface = object : CourseSettingsDialogFragment.CourseSettingsDialogInterface {
            override fun onSubtitlesOff() {
                // Hides any visible subtitle at once through the errorMessage observer.
                slidesActivityVM.errorMessage.value = null
            }

            override fun onQuizTimerChanged(on: Boolean) {
                // The quiz timer switch is passed straight to continueEnabled.
                slidesActivityVM.continueEnabled.value = on
            }
        }
        settingsDialog.setDialogInterface(settingsDialogInterface)
        settingsDialog.show(supportFragmentManager, "CourseSettingsDialog")
    }

    fun reportMissingLesson() {
        val exception = Exception("Lesson json not available")
        // Returning true from the callback keeps the event, so Bugsnag sends it with ERROR
        // severity.
        Bugsnag.notify(exception) {
            it.setSeverity(Severity.ERROR)
            true
        }
        Toast.makeText(this@SlidesActivity, R.string.error_downloading_lesson, Toast.LENGTH_LONG).show()
    }

    private fun setupInteractions() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // showSlide also sets progress, so programmatic changes are ignored and the
                // preview only tracks user drags.
                if (!fromUser)
                    return
                // progress indexes slides directly; setupPager sets the seek bar max to the slide
                // count minus one, so it stays in range.
                val slide = slidesActivityVM.lesson.slides[progress]
                val layoutParams = binding.seekBar.layoutParams as ConstraintLayout.LayoutParams
                // Thumb centre in root-layout pixels: thumb bounds centre, plus the bar's start
                // padding and margin, plus its x, minus the thumb offset.
                val thumbPosition = seekBar.thumb.bounds.centerX() +
                        (binding.seekBar.paddingStart + layoutParams.marginStart) +
                        seekBar.x.toInt() - seekBar.thumbOffset
                val popupOffset = binding.slidePreviewText.width / 2
                // Clamps the guideline so the preview, centred on it, stays inside the root. With
                // a 200 px preview (offset 100) and a 1080 px root, thumb 40 gives 100, thumb 1000
                // gives 980, and thumb 500 stays 500.
                if (thumbPosition < popupOffset) {
                    binding.indicatorGuideline.setGuidelineBegin(popupOffset)
                } else if (thumbPosition + popupOffset > binding.rootLayout.width) {
                    binding.indicatorGuideline.setGuidelineBegin(binding.rootLayout.width - popupOffset)
                } else {
                    binding.indicatorGuideline.setGuidelineBegin(thumbPosition)
                }
                val slides = slidesActivityVM.lesson.slides.size
                // The slide number comes first, 1-based; e.g. progress 2 of 12 slides gives "3/12"
                // followed by a blank line and the slide label.
                val spannable = SpannableStringBuilder("${(progress + 1)}/$slides\n\n")
                val text = when (slide.type) {
                    "note" -> if (slide.subtype == "cultural") {
                        resources.getString(R.string.culture_note)
                    } else {
                        resources.getString(R.string.grammar_note)
                    }

                    "conversation" -> resources.getString(R.string.conversation)

                    "presentation" -> SlideWordSpanBuilder.buildSpannableText(
                        this@SlidesActivity,
                        slide.line?.understood?.bodyParts)

                    "test" -> if (sharedPreferencesUtil.isInteractiveQuizEnabled()
                        || slidesActivityVM.lesson.isReview) {
                        // The quiz display type is shown only when interactive quizzes are on or
                        // the lesson is a review; otherwise the slide's text is shown.
                        when (slide.testSlideDisplayType) {
                            NONE -> SlideWordSpanBuilder.buildSpannableText(
                                this@SlidesActivity,
                                slide.line?.understood?.bodyParts
                            )

                            READING -> resources.getString(R.string.reading_quiz_slide)
                            LISTENING -> resources.getString(R.string.listening_quiz_slide)
                        }
                    } else {
                        SlideWordSpanBuilder.buildSpannableText(
                            this@SlidesActivity,
                            slide.line?.understood?.bodyParts
                        )
                    }

                    "lesson-cover" -> if (slidesActivityVM.lesson.isReview) {
                        getString(R.string.recap)
                    } else {
                        resources.getString(R.string.lesson_number, slidesActivityVM.lesson.lessonNumber)
                    }

                    "lesson-end" -> resources.getString(R.string.congratulations)

                    else -> ""
                }
                spannable.append(text)
                binding.slidePreviewText.text = spannable
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.slidePreviewText.visibility = View.VISIBLE
                // Fill the popup for the current position once it is laid out
                binding.slidePreviewText.post { onProgressChanged(seekBar!!, seekBar.progress, true) }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Jumps without animation; progress at or past the slide count is ignored.
                if (seekBar.progress < slidesActivityVM.lesson.slides.size) {
                    binding.viewPager.setCurrentItem(seekBar.progress, false)
                }
                binding.slidePreviewText.visibility = View.GONE
            }
        })

        binding.autoplayButton.setOnClickListener { openAutoplay() }

        binding.settingsButton.setOnClickListener { showSettingsClick() }

        binding.exitButton.setOnClickListener { handleBackClick() }

        binding.slideNavView.setRestartButtonAction {
            // For a review lesson, restarting first reassigns the test display types and fires
            // finishEvent, which refreshes the adapter before going back to slide 0.
            if (slidesActivityVM.lesson.isReview) {
                startStartSlideOptions()
            }
            binding.viewPager.setCurrentItem(0)
        }

        binding.slideNavView.setTutorialButtonAction {
            TutorialActivity
                .start(this@SlidesActivity,
                    if (slidesActivityVM.lesson.isReview) {
                TutorialActivity.TUTORIAL_RECAP
            } else {
                TutorialActivity.TUTORIAL_CONVERSATION
            })
        }

        // Goes back one slide, animated; onPageSelected then updates the controls.
        binding.slideNavView.setSecondaryButtonAction { binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true) }

        // Before the last slide this advances one page. On the last slide, the LTR flag wins over
        // exit mode; with neither, completion is handled by CourseUtil, which gets the service's
        // nextExercise as its callback.
        binding.slideNavView.setPrimaryButtonAction {
            if (isOnLastSlide()) {
                if (ltrNextEnabled) {
                    startLtrActivity()
                } else if (exitMode) {
                    finish()
                } else {
                    CourseUtil.handleExerciseCompletion(this@SlidesActivity, slidesActivityVM.lesson) {
                        slidesActivityVM.lessonService?.nextExercise()
                    }
                }
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }
        }
    }

    private fun startStartSlideOptions() {
        // The options view model supplies the display types; finishEvent is observed by
        // refreshAdapter, which rebuilds the pages with them.
        slidesActivityVM.lesson.assignTestSlideDisplayTypes(startSlideOptionsFragmentVM.getDisplayTypes())
        slidesActivityVM.finishEvent.value = Unit
    }

    private fun openAutoplay() {
        startActivity(
            Intent(this@SlidesActivity, AutoplayActivity::class.java),
            AnimationUtil.makeEnterOptionsBundle(this, AnimationUtil.TO_LEFT)
        )
    }

    private fun showSettingsClick() {
        showCourseSettings()
    }

    private fun handleBackClick() {
        onBackPressed()
    }

    private fun dismissAppRating() {
        markSlidesSeen()
    }

    private fun updateNavButtons(isLtrNext: Boolean) {
        val lessonType = slidesActivityVM.lesson.nextExerciseState
        // Both flags are replaced on each call. If neither is set, the primary label keeps the
        // "Next" text set by showSlide.
        exitMode = lessonType == 4
        ltrNextEnabled = isLtrNext
        if (isLtrNext) {
            binding.slideNavView.showPrimaryButton(getText(R.string.start_review).toString())
        } else if (exitMode) {
            binding.slideNavView.showPrimaryButton(getText(R.string.exit).toString())
        }
    }

    private fun showRequestAppRatingDialog() {
        val popup = RLPopupFragment()
        // Dismissing the popup runs dismissAppRating, which sets showRatingPopup to false.
        popup.mode = RLPopupFragment.Mode.ModeReviewRequest(this) { dismissAppRating() }
        val transition = Fade()
        transition.setInterpolator(AccelerateDecelerateInterpolator())
        transition.addTarget(R.id.popupRootV)
        // The popup goes on the back stack so handleRatingPrompt(false) or the back button can
        // remove it with popBackStack.
        supportFragmentManager
            .beginTransaction()
            .add(binding.rootLayout.id, popup)
            .addToBackStack("popup")
            .commit()
        popup.enterTransition = transition
    }

    /**
     * Assumes the service and its exercise are present, as checked in onExerciseLoaded; this
     * activity finishes once RLActivity starts.
     */
    private fun startRlActivity(learningExerciseType: Int) {
        RLActivity.launch(this@SlidesActivity,
            learningExerciseType,
            (this.slidesActivityVM.lessonService!!.learningExercise)!!.chapterId
        )
        finish()
    }

    private fun updateSlideTitle(position: Int) {
        val slideNumber = binding.slideIndicatorText
        val slide = slidesActivityVM.lesson.slides[position]

        // Same type rules as the seek bar preview, except a test slide outside quiz mode, or with
        // display type NONE, is labelled as a speaking quiz.
        val type = when (slide.type) {
            "test" -> if (sharedPreferencesUtil.isInteractiveQuizEnabled()
                || slidesActivityVM.lesson.isReview) {
                when (slide.testSlideDisplayType) {
                    NONE -> slideNumber.context.getString(R.string.speaking_quiz_slide)
                    READING -> slideNumber.context.getString(R.string.reading_quiz_slide)
                    LISTENING -> slideNumber.context.getString(R.string.listening_quiz_slide)
                }
            } else {
                slideNumber.context.getString(R.string.speaking_quiz_slide)
            }
            "presentation" -> slideNumber.context.getString(R.string.presentation_slide)
            "note" -> {
                val type = if (slide.subtype == "cultural") {
                    R.string.culture_note
                } else {
                    R.string.grammar_note
                }
                slideNumber.context.getString(type)
            }
            "conversation" -> slideNumber.context.getString(R.string.conversation_slide)
            "lesson-end" -> slideNumber.context.getString(R.string.end_slide)
            "lesson-cover" -> slideNumber.context.getString(R.string.start_slide)
            else -> ""
        }
        // Both strings get the 1-based position and the total; e.g. position 4 of 10 slides passes
        // 5 and 10 with the type label.
        slideNumber.text = getString(
            R.string.slide_num_of_totalnum_with_type,
            position + 1,
            slidesActivityVM.lesson.slides.size,
            type
        )
        slideNumber.contentDescription = getString(
            R.string.slide_num_of_totalnum_with_type_desc,
            position + 1,
            slidesActivityVM.lesson.slides.size,
            type
        )
    }

    fun setupPager() {
        // A new adapter is built on each call, so slides reflect the current lesson, even after
        // onPause removed the previous one.
        val pagerAdapter = SlidePagerAdapter(supportFragmentManager, slidesActivityVM.lesson)
        binding.viewPager.setAdapter(pagerAdapter)
        binding.seekBar.max = slidesActivityVM.lesson.slides.size - 1

        // The service's slide number is the restore point, e.g. after autoplay or a recreation.
        val lastSlide = this.slidesActivityVM.lessonService!!.slideNum
        binding.seekBar.progress = lastSlide
        updateSlideTitle(lastSlide)

        // onPageSelected won't fire if the pager is already on this position, so update it manually
        if (lastSlide == binding.viewPager.currentItem) {
            showSlide(lastSlide)
        } else {
            binding.viewPager.setCurrentItem(lastSlide, true)
        }
        // Screen readers hear "recap" for review lessons and the lesson title otherwise.
        binding.rootLayout.announceForAccessibility(getString(if (slidesActivityVM.lesson.isReview) R.string.recap else R.string.cd_title_lesson))
    }

    private fun setupPageListener() {
        // Clearing first means this is the only page listener, whatever was attached before.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Any scroll resets test-slide progress, so a half-done quiz does not carry over
                // between pages.
                slideFragmentVM.testSlideProgress.reset()
            }

            @SuppressLint("SyntheticAccessor")
            override fun onPageSelected(position: Int) {
                showSlide(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                slideFragmentVM.testSlideProgress.reset()
                // Starting a drag clears errorMessage, which hides the subtitle.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    slidesActivityVM.errorMessage.value = null
                }
            }
        })
    }

    private fun markSlidesSeen() {
        // False makes handleRatingPrompt pop the rating popup off the back stack.
        slidesActivityVM.showRatingPopup.value = false
    }

    private fun updateReviewNavigation() {
        // Before the view model has loaded, it loads the exercise. After that, the buttons follow
        // the current review status, with state 1 meaning LTR next.
        if (!slidesActivityVM.loaded) {
            slidesActivityVM.loadExercise()
        } else {
            updateNavButtons(LongTermReviewManager.getStatus().value == 1)
        }
    }

    private fun showSubtitle(subTitle: String) {
        // With narrator subtitles off, the subtitle view is left unchanged.
        if (sharedPreferencesUtil.isNarratorSubtitlesEnabled()) {
            binding.subtitleText.text = subTitle
            binding.subtitleText.visibility = View.VISIBLE
        }
    }

    private fun onLessonServiceStarted() {
        Log.d("MG: TestAct", "onLessonServiceStarted()")
        // Called from onResume and after each exercise load. Clearing before adding keeps one
        // listener registered, and a missing exercise closes the activity.
        val nullableLesson = slidesActivityVM.lessonService?.learningExercise
        nullableLesson
            ?.let { learningExercise ->
                slidesActivityVM.clearListeners()
                slidesActivityVM.addListener(learningExerciseListener)
                // The service is put back in learning-exercise mode, e.g. after autoplay, and
                // reports a missing download through the listener.
                slidesActivityVM.resetProgress()
                slidesActivityVM.lesson = learningExercise as Lesson
                setupPager()
            }
            ?: finishWithError()
    }

    private fun finishWithError() {
        // Records whether the activity was already finishing when this ran.
        Bugsnag.leaveBreadcrumb("Slides activity finished due to null lesson. Finishing $isFinishing")
        finish()
    }

    private fun showSlide(position: Int) {
        binding.seekBar.progress = position
        updateSlideTitle(position)
        // With one slide, position 0 is also the last slide. The when picks the start layout, but
        // the rating popup below still fires.
        val isLastSlide = position + 1 == slidesActivityVM.lesson.slides.size
        with(binding.slideNavView) {
            setButtonsEnabled(true)
            when {
                position == 0 -> {
                    setSlide(0)
                    // The tutorial button is shown on the first slide only when a screen reader is
                    // on.
                    setTutorialButtonVisible(isScreenReaderOn(this@SlidesActivity))
                    showPrimaryButton(getString(R.string.start), !isScreenReaderOn(this@SlidesActivity))
                }

                isLastSlide -> {
                    setSlide(2)
                    showRestartButton()
                    showSecondaryButton(getString(R.string.back))
                    showPrimaryButton(getString(R.string.next))
                    // after the button texts above, since it may replace the primary text
                    updateReviewNavigation()

                    // Shows download progress for the lesson id stored by onExerciseReady.
                    if (ContentDownloadManager.isDownloading(slidesActivityVM.lessonId)) {
                        showProgress(slidesActivityVM.lessonId)
                    }
                }

                else -> {
                    setSlide(1)
                    showSecondaryButton(getString(R.string.back))
                    showPrimaryButton(getString(R.string.next))
                }
            }
        }
        val currentProgress = slideFragmentVM.stateData.value
        val newProgress = position
        // Playback is stopped and slide state reset only when the index really changes. E.g.
        // moving from 3 to 4 resets, but reselecting 4 after onResume synced stateData to 4 keeps
        // the state.
        if (currentProgress == null || currentProgress != newProgress) {
            slidesActivityVM.lessonService?.stopPlayback()
            slideFragmentVM.reset()
            slideFragmentVM.stateData.value = newProgress
        }

        if (isLastSlide) {
            // Triggers handleRatingPrompt, where AppRater decides whether the rating popup
            // appears.
            slidesActivityVM.showRatingPopup.value = true
        }
    }

    private fun hideSubtitle() {
        binding.subtitleText.text = ""
        binding.subtitleText.visibility = View.GONE
    }

    private fun isOnLastSlide(): Boolean {
        // Uses the pager's current item, not the seek bar, so it matches the page on screen.
        return binding.viewPager.currentItem + 1 == slidesActivityVM.lesson.slides.size
    }

    private fun updateSubtitle(subTitle: String?) {
        // Null or empty text hides the subtitle; anything else is shown only if narrator subtitles
        // are enabled.
        if (!subTitle.isNullOrEmpty()) {
            showSubtitle(subTitle)
        } else {
            hideSubtitle()
        }
    }

    private fun handleRatingPrompt(popupToShow: Boolean) {
        if (popupToShow) {
            // Assumes a logged-in user. The dialog appears only when AppRater allows a rating
            // request.
            if (AppRater.tryRequestRating(LoginManager.user!!)) {
                showRequestAppRatingDialog()
            }
        } else {
            // dismiss popup
            supportFragmentManager.popBackStack()
        }
    }

    private fun refreshAdapter(it: Unit) {
        // Playback is stopped and slide state reset before the pages are rebuilt with their new
        // display types.
        slidesActivityVM.lessonService?.stopPlayback()
        slideFragmentVM.reset()
        (binding.viewPager.adapter as? SlidePagerAdapter)?.notifyDataSetChanged()
        // Test slide titles depend on the display type, so the title is recomputed for the current
        // page.
        updateSlideTitle(binding.viewPager.currentItem)
    }

}
