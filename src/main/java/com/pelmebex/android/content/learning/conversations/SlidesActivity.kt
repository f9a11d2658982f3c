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
import com.pelmebex.android.content.data.lessons.Slide.TestSlideDisplayType.SPEAKING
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
import com.pelmebex.android.ui.util.showErrorDialog
import com.pelmebex.android.util.SharedPreferencesUtil
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.core.Single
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
    private var ltrNextEnabled: Boolean = false
    private var exitMode: Boolean = false

    companion object {
        fun launch(context: Context, chapterId: Int, lessonNum: Int, learningExerciseType: Int, transitionDirection: Int = 0) {
            // A launch request with chapterId of 0 or less, or lessonNum below -1, is dropped
            // without starting anything or reporting it.
            if (chapterId > 0 && lessonNum >= -1) {
                val intent = Intent(context, SlidesActivity::class.java)
                intent.putExtra("chapter", chapterId)
                intent.putExtra("lesson_num", lessonNum)
                intent.putExtra("LEARNING_EXERCISE_TYPE", learningExerciseType)
                val options = AnimationUtil.transitionOptions(context, transitionDirection)
                context.startActivity(intent, options)
            }
        }

        fun launchWithDefaults(context: Context?, courseNav: CourseNavigation?, transitionDirection: Int) {
            if (context != null && courseNav != null) {
                launch(context, courseNav.chapterId, courseNav.lessonNum, 0, transitionDirection)
            }
        }
    }

    private val learningExerciseListener = object : LessonService.LearningExerciseListener {
        override fun onExerciseReady(lessonId: String) {
            slidesActivityVM.lessonId = lessonId
            binding.mangoSlideNav.showDownloadProgress(lessonId)
        }

        @SuppressLint("SyntheticAccessor")
        override fun onExerciseLoaded() {
            if (slidesActivityVM.lessonService?.learningExercise != null) {
                slidesActivityVM.lessonService?.learningExercise?.let {
                    when (it.learningExerciseType) {
                        // Only types 0 and 1 are shown on this screen, and they must be Lesson
                        // instances or the cast throws. Any other type is handed to RLActivity,
                        // which finishes this activity.
                        0, 1 -> {
                            slidesActivityVM.lesson = it as Lesson
                            setupPager()
                        }
                        // below types are handled on RLActivity
                        else ->
                            startRlActivity(it.learningExerciseType)
                    }
                }
            } else {
                // If the service has no exercise, there is nothing to show, so the activity
                // closes.
                finishWithError()
            }
        }

        override fun onExerciseStarted() {}

        override fun onDownloadRequired() {
            reportMissingLesson()
            finish()
        }

        override fun onDownloadInProgress() {
            showErrorDialog(
                this@SlidesActivity,
                getString(R.string.no_connectivity),
                getString(R.string.error_no_connectivity_lessons_download)
            )
        }

        override fun onAudioLoading() {
            slidesActivityVM.subtitle.o(null)
        }

        override fun onPauseFromFocusLoss() {
            slidesActivityVM.subtitle.o(null)
        }

        override fun onSlideChanged() {
            Log.d("MG: TestAct", "onSlideChanged()")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger Android requires injection before super.onCreate so the injected fields are set
        // before any restored fragments use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityTestSlidesBinding>(this, R.layout.activity_test_slides)

        binding.slideSeekBar.thumb = AppCompatResources.getDrawable(this, R.drawable.ic_progress_bar_handle)
        binding.slideSeekBar.progressDrawable = AppCompatResources.getDrawable(this, R.drawable.seekbar_progress)
        // The 8dp side padding is reused as the thumb offset so the thumb's centre can reach both
        // ends of the track. At density 2.0 this is 16px.
        val padding = UIUtil.dpToPx(8f, this).toInt()
        binding.slideSeekBar.setPadding(padding, 0, padding, 0)
        binding.slideSeekBar.thumbOffset = padding

        setupInteractions()
        setupPageListener()

        // These view models are scoped to this activity, so they survive a configuration change
        // along with their service binding.
        slidesActivityVM = ViewModelProvider(this).get(SlidesActivityVM::class.java)
        slideFragmentVM = ViewModelProvider(this).get(SlideFragmentVM::class.java)
        startSlideOptionsFragmentVM = ViewModelProvider(this).get(StartSlideOptionsFragmentVM::class.java)
        lifecycle.addObserver(slidesActivityVM)
        slidesActivityVM.subtitle.observe(this, Observer { subTitle ->
            updateSubtitle(subTitle)
        })
        slidesActivityVM.showRatingPopup.observe(this, Observer { toShow ->
            handleRatingPrompt(toShow)
        })
        slidesActivityVM.refreshSlides.observe(this, Observer {
            refreshAdapter(it)
        })
        LongTermReviewManager.ltrState.observe(this, Observer { currentState ->
            handleStateChanged(currentState)
        })
        // After a rotation the retained view model is already bound. Binding again is skipped, and
        // onResume picks up the existing service instead.
        if (slidesActivityVM.lessonServiceBound.value != true) {
            slidesActivityVM.lessonServiceBound.observe(this, Observer { isExerciseAvailable ->
                handleLessonAvailable(isExerciseAvailable)
            })
            slidesActivityVM.bindLessonService()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first grant result is checked. A denial leaves the record-permission flag
        // unchanged.
        if (requestCode == 100 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            slidesActivityVM.setRecordPermissionGranted(true)
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // Brings the shared current-slide value in line with the service. This way the showSlide
        // call that follows sees no change and does not stop audio.
        slidesActivityVM.lessonService?.let { lessonService ->
            val progressFromFragment = slideFragmentVM.currentSlide.value
            val progressFromService = lessonService.currentSlide
            if (progressFromFragment == null || progressFromFragment != progressFromService) {
                slideFragmentVM.currentSlide.o(lessonService.currentSlide)
            }
        }

        // onPause detaches the adapter, so the pager is rebuilt on every resume while the service
        // is bound.
        if (slidesActivityVM.lessonServiceBound.value == true) {
            onLessonServiceStarted()
        }
    }

    override fun onPause() {
        binding.slidesViewPager.setAdapter(null)
        // If the Activity is only being recreated for a config change, keep the Service alive.
        if (isFinishing || !isChangingConfigurations) {
            slidesActivityVM.lessonService?.stopAudio()
            if (slideFragmentVM.playbackState != 2) {
                slideFragmentVM.stopPlayback()
            }
        }
        super.onPause()
    }

    private fun handleStateChanged(newState: Int) {
        // Negative states are ignored, and the buttons only change on the last slide. State 0
        // shows the primary spinner, 1 enables the review button, and any other positive value
        // clears it.
        if (newState >= 0) {
            if (isOnLastSlide()) {
                binding.mangoSlideNav.setPrimarySpinner(newState == 0)
                if (newState != 0) {
                    updateNavButtons(newState == 1)
                }
            }
        }
    }

    private fun handleLessonAvailable(isAvailable: Boolean) {
        if (isAvailable) {
            // An exercise the service already holds is reused. Otherwise one is loaded from the
            // intent extras, with 1 as the default for a missing chapter or lesson number.
            val lessonObserver = if (slidesActivityVM.lessonService!!.learningExercise != null) {
                Single.just(slidesActivityVM.lessonService!!.learningExercise)
            } else {

                val chapterId = intent.getIntExtra("chapter", 1)
                val lessonNum = intent.getIntExtra("lesson_num", 1)
                slidesActivityVM.lessonService!!.loadLearningExercise(chapterId, lessonNum, 0)
            }
            // A load error is only logged, so the activity stays open with no pager.
            lessonObserver.subscribe(
                { lesson -> handleExerciseChanged(lesson) },
                { t -> logLessonError(t)
                }
            )
        }
    }

    private fun handleExerciseChanged(learningExercise: LearningExercise?) {
        slidesActivityVM.lesson = learningExercise as Lesson
        onLessonServiceStarted()
        val baseDialectIds: Collection<String?> = Constants.baseDialectIds
        // If the service or its exercise is missing, a null entry is appended to the base ids.
        slidesActivityVM.setDialectIds(baseDialectIds
            .plus(slidesActivityVM.lessonService?.learningExercise?.dialectId))
        // Recaps use tutorial variant 2 and other lessons use 0. The same choice is made for the
        // tutorial button.
        TutorialActivity.launchIfUnseen(this,
            if (slidesActivityVM.lesson.isRecap()) {
                2
            } else {
                0
            }
        )
    }

    private fun logLessonError(t: Throwable) {
        Log.e("MG: TestAct", t.message, t)
    }

    private fun startLtrActivity() {
        LTRActivity.launch(this@SlidesActivity, slidesActivityVM.learningExercise)
        // Finishing keeps Back from returning to this lesson after the review opens.
        finish()
    }

    private fun showCourseSettings() {
        val settingsDialog = CourseSettingsDialogFragment()
        val settingsDialogInterface = object : CourseSettingsDialogFragment.CourseSettingsDialogInterface {
            override fun onSubtitlesOff() {
                slidesActivityVM.subtitle.o(null)
            }

            override fun onQuizTimerChanged(on: Boolean) {
                slidesActivityVM.quizTimerEnabled.o(on)
            }
        }
        settingsDialog.setDialogInterface(settingsDialogInterface)
        settingsDialog.z2(supportFragmentManager, "CourseSettingsDialog")
    }

    fun reportMissingLesson() {
        val exception = Exception("Lesson json not available")
        Bugsnag.notify(exception) {
            it.setSeverity(Severity.ERROR)
            // Returning true lets Bugsnag send the report.
            true
        }
        Toast.makeText(this@SlidesActivity, R.string.error_downloading_lesson, Toast.LENGTH_LONG).show()
    }

    private fun setupInteractions() {
        binding.slideSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser)
                    return
                // The seek bar's max is slides.size - 1, so progress is always a valid slide
                // index.
                val slide = slidesActivityVM.lesson.slides[progress]
                val layoutParams = binding.slideSeekBar.layoutParams as ConstraintLayout.LayoutParams
                // This is the thumb's x in root coordinates. It adds the bar's start padding,
                // start margin and x position to the thumb's centre, then subtracts thumbOffset.
                val thumbPosition = seekBar.thumb.bounds.centerX() +
                        (binding.slideSeekBar.paddingStart + layoutParams.marginStart) +
                        seekBar.x.toInt() - seekBar.thumbOffset
                val popupOffset = binding.seekPopup.width / 2
                // The guideline is clamped so the popup stays on screen. With a popup 120 wide, a
                // thumb at x=20 sets the guideline to 60. In a 1080-wide root, a thumb at 1050
                // sets it to 1020.
                if (thumbPosition < popupOffset) {
                    binding.popupGuideline.setGuidelineBegin(popupOffset)
                } else if (thumbPosition + popupOffset > binding.slidesRoot.width) {
                    binding.popupGuideline.setGuidelineBegin(binding.slidesRoot.width - popupOffset)
                } else {
                    binding.popupGuideline.setGuidelineBegin(thumbPosition)
                }
                val slides = slidesActivityVM.lesson.slides.size
                // Progress is zero-based, so index 2 of 12 slides reads "3/12", followed by a
                // blank line.
                val spannable = SpannableStringBuilder("${(progress + 1)}/$slides\n\n")
                val text = when (slide.type) {
                    "note" -> if (slide.subtype == "cultural") {
                        resources.getString(R.string.culture_note)
                    } else {
                        resources.getString(R.string.grammar_note)
                    }

                    "conversation" -> resources.getString(R.string.conversation)

                    "presentation" -> SlideWordSpanBuilder.build(
                        this@SlidesActivity,
                        slide.line?.understood?.bodyParts)

                    "test" -> if (sharedPreferencesUtil.interactiveQuizEnabled()
                        || slidesActivityVM.lesson.isRecap()) {
                        when (slide.testSlideDisplayType) {
                            SPEAKING -> SlideWordSpanBuilder.build(
                                this@SlidesActivity,
                                slide.line?.understood?.bodyParts
                            )

                            READING -> resources.getString(R.string.reading_quiz_slide)
                            LISTENING -> resources.getString(R.string.listening_quiz_slide)
                        }
                    } else {
                        SlideWordSpanBuilder.build(
                            this@SlidesActivity,
                            slide.line?.understood?.bodyParts
                        )
                    }

                    "lesson-cover" -> if (slidesActivityVM.lesson.isRecap()) {
                        getString(R.string.recap)
                    } else {
                        resources.getString(R.string.lesson_number, slidesActivityVM.lesson.number)
                    }

                    "lesson-end" -> resources.getString(R.string.congratulations)

                    else -> ""
                }
                spannable.append(text)
                binding.seekPopup.text = spannable
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.seekPopup.visibility = View.VISIBLE
                // Fill the popup for the current position once it is laid out
                binding.seekPopup.post { onProgressChanged(seekBar!!, seekBar.progress, true) }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The pager is only moved when the bar's position is a valid slide index.
                if (seekBar.progress < slidesActivityVM.lesson.slides.size) {
                    binding.slidesViewPager.setCurrentItem(seekBar.progress, false)
                }
                binding.seekPopup.visibility = View.GONE
            }
        })

        binding.autoplayButton.setOnClickListener { openAutoplay() }

        binding.settingsButton.setOnClickListener { showSettingsClick() }

        binding.backButton.setOnClickListener { handleBackClick() }

        binding.mangoSlideNav.setRestartButtonAction {
            // Restarting a recap re-saves and re-applies the start options, then refreshes the
            // adapter before jumping to the first slide.
            if (slidesActivityVM.lesson.isRecap()) {
                startStartSlideOptions()
            }
            binding.slidesViewPager.setCurrentItem(0)
        }

        binding.mangoSlideNav.setTutorialButtonAction {
            TutorialActivity
                .launch(this@SlidesActivity,
                    if (slidesActivityVM.lesson.isRecap()) {
                2
            } else {
                0
            })
        }

        binding.mangoSlideNav.setSecondaryButtonAction { binding.slidesViewPager.setCurrentItem(binding.slidesViewPager.currentItem - 1, true) }

        binding.mangoSlideNav.setPrimaryButtonAction {
            // On the last slide the primary button has a fixed priority: a pending review wins,
            // then exit mode, then the next lesson. finishLesson runs as a callback of
            // openNextLesson.
            if (isOnLastSlide()) {
                if (ltrNextEnabled) {
                    startLtrActivity()
                } else if (exitMode) {
                    finish()
                } else {
                    CourseUtil.openNextLesson(this@SlidesActivity, slidesActivityVM.lesson) {
                        slidesActivityVM.lessonService?.finishLesson()
                    }
                }
            } else {
                binding.slidesViewPager.setCurrentItem(binding.slidesViewPager.currentItem + 1, true)
            }
        }
    }

    private fun startStartSlideOptions() {
        startSlideOptionsFragmentVM.saveOptions()
        slidesActivityVM.lesson.applyStartOptions(startSlideOptionsFragmentVM.options)
        slidesActivityVM.refreshSlides.o(Unit)
    }

    private fun openAutoplay() {
        startActivity(
            Intent(this@SlidesActivity, AutoplayActivity::class.java),
            AnimationUtil.transitionOptions(this, 0)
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
        val lessonType = slidesActivityVM.lesson.lessonType
        // Both flags are recomputed on every call. When neither is set, the primary text stays as
        // showSlide left it.
        exitMode = lessonType == 4
        ltrNextEnabled = isLtrNext
        if (isLtrNext) {
            binding.mangoSlideNav.setPrimaryButtonText(getText(R.string.start_review).toString())
        } else if (exitMode) {
            binding.mangoSlideNav.setPrimaryButtonText(getText(R.string.exit).toString())
        }
    }

    private fun showRequestAppRatingDialog() {
        val popup = RLPopupFragment()
        popup.setMode(RLPopupFragment.Mode.ModeReviewRequest(this) { dismissAppRating() })
        val transition = Fade()
        transition.setInterpolator(AccelerateDecelerateInterpolator())
        transition.c(R.id.popupRootV)
        supportFragmentManager
            .beginTransaction()
            .b(binding.slidesRoot.id, popup)
            .g("popup")
            .i()
        popup.Q1(transition)
    }

    private fun startRlActivity(learningExerciseType: Int) {
        RLActivity.launch(this@SlidesActivity,
            learningExerciseType,
            (this.slidesActivityVM.lessonService!!.learningExercise)!!.id
        )
        finish()
    }

    private fun updateSlideTitle(position: Int) {
        val slideNumber = binding.slideNumber
        val slide = slidesActivityVM.lesson.slides[position]

        // A quiz slide outside interactive mode and recaps is always labelled as speaking.
        val type = when (slide.type) {
            "test" -> if (sharedPreferencesUtil.interactiveQuizEnabled()
                || slidesActivityVM.lesson.isRecap()) {
                when (slide.testSlideDisplayType) {
                    SPEAKING -> slideNumber.context.getString(R.string.speaking_quiz_slide)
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
        slideNumber.text = getString(
            R.string.slide_num_of_totalnum_with_type,
            position + 1,
            slidesActivityVM.lesson.slides.size,
            type
        )
        // The content description takes the same arguments as the visible title, so a screen
        // reader announces the same position and type.
        slideNumber.contentDescription = getString(
            R.string.slide_num_of_totalnum_with_type_desc,
            position + 1,
            slidesActivityVM.lesson.slides.size,
            type
        )
    }

    fun setupPager() {
        val pagerAdapter = SlidePagerAdapter(supportFragmentManager, slidesActivityVM.lesson)
        binding.slidesViewPager.setAdapter(pagerAdapter)
        // With 12 slides the bar runs from 0 to 11.
        binding.slideSeekBar.max = slidesActivityVM.lesson.slides.size - 1

        // The pager reopens on the slide the service last recorded.
        val lastSlide = this.slidesActivityVM.lessonService!!.currentSlide
        binding.slideSeekBar.progress = lastSlide
        updateSlideTitle(lastSlide)

        // onPageSelected won't fire if the pager is already on this position, so update it manually
        if (lastSlide == binding.slidesViewPager.currentItem) {
            showSlide(lastSlide)
        } else {
            binding.slidesViewPager.setCurrentItem(lastSlide, true)
        }
        binding.slidesRoot.announceForAccessibility(getString(if (slidesActivityVM.lesson.isRecap()) R.string.recap else R.string.cd_title_lesson))
    }

    private fun setupPageListener() {
        binding.slidesViewPager.g()
        binding.slidesViewPager.c(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Any scroll stops the slide timer, and starting a drag also clears the subtitle.
                slidesActivityVM.slideTimer.cancel()
            }

            @SuppressLint("SyntheticAccessor")
            override fun onPageSelected(position: Int) {
                showSlide(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                slidesActivityVM.slideTimer.cancel()
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    slidesActivityVM.subtitle.o(null)
                }
            }
        })
    }

    private fun markSlidesSeen() {
        slidesActivityVM.showRatingPopup.o(false)
    }

    private fun updateReviewNavigation() {
        if (!slidesActivityVM.isLtrChecked()) {
            slidesActivityVM.checkLtr()
        } else {
            updateNavButtons(LongTermReviewManager.ltrState.value == 1)
        }
    }

    private fun showSubtitle(subTitle: String) {
        if (sharedPreferencesUtil.subtitlesEnabled()) {
            binding.subtitle.text = subTitle
            binding.subtitle.visibility = View.VISIBLE
        }
    }

    private fun onLessonServiceStarted() {
        Log.d("MG: TestAct", "onLessonServiceStarted()")
        val nullableLesson = slidesActivityVM.lessonService?.learningExercise
        // Listeners are cleared before adding this one, so repeated resumes never register it
        // twice. With no exercise the activity finishes.
        nullableLesson
            ?.let { learningExercise ->
                slidesActivityVM.clearListeners()
                slidesActivityVM.addListener(learningExerciseListener)
                slidesActivityVM.lesson = learningExercise as Lesson
                setupPager()
            }
            ?: finishWithError()
    }

    private fun finishWithError() {
        // The breadcrumb records whether the activity was already finishing, in case a finish was
        // already under way.
        Bugsnag.leaveBreadcrumb("Slides activity finished due to null lesson. Finishing $isFinishing")
        finish()
    }

    private fun showSlide(position: Int) {
        binding.slideSeekBar.progress = position
        updateSlideTitle(position)
        // With 12 slides, only position 11 counts as the last slide.
        val isLastSlide = position + 1 == slidesActivityVM.lesson.slides.size
        with(binding.mangoSlideNav) {
            setButtonsEnabled(true)
            when {
                // Position 0 is checked first, so a one-slide lesson gets the first-slide layout
                // and never the last-slide one.
                position == 0 -> {
                    setMode(0)
                    // The tutorial button is shown only while a screen reader is on.
                    setTutorialButtonVisible(isScreenReaderOn(this@SlidesActivity))
                    setPrimaryButtonText(getString(R.string.start), !isScreenReaderOn(this@SlidesActivity))
                }

                isLastSlide -> {
                    setMode(2)
                    showRestartButton()
                    setSecondaryButtonText(getString(R.string.back))
                    setPrimaryButtonText(getString(R.string.next))
                    // after the button texts above, since it may replace the primary text
                    updateReviewNavigation()

                    // Leaving and returning to the last slide restores an ongoing download's
                    // progress.
                    if (ContentDownloadManager.isDownloading(slidesActivityVM.lessonId)) {
                        showDownloadProgress(slidesActivityVM.lessonId)
                    }
                }

                else -> {
                    setMode(1)
                    setSecondaryButtonText(getString(R.string.back))
                    setPrimaryButtonText(getString(R.string.next))
                }
            }
        }
        val currentProgress = slideFragmentVM.currentSlide.value
        val newProgress = position
        // Audio is stopped only when the slide actually changes, so re-showing the same slide does
        // not cut off playback.
        if (currentProgress == null || currentProgress != newProgress) {
            slidesActivityVM.lessonService?.stopAudio()
            slideFragmentVM.stopPlayback()
            slideFragmentVM.currentSlide.o(newProgress)
        }

        if (isLastSlide) {
            // The rating flag is set each time the last slide is shown. Whether a dialog appears
            // is decided by AppRater.
            slidesActivityVM.showRatingPopup.o(true)
        }
    }

    private fun hideSubtitle() {
        binding.subtitle.text = ""
        binding.subtitle.visibility = View.GONE
    }

    private fun isOnLastSlide(): Boolean {
        return binding.slidesViewPager.currentItem + 1 == slidesActivityVM.lesson.slides.size
    }

    private fun updateSubtitle(subTitle: String?) {
        // A null or empty subtitle hides the view, even when subtitles are disabled.
        if (!subTitle.isNullOrEmpty()) {
            showSubtitle(subTitle)
        } else {
            hideSubtitle()
        }
    }

    private fun handleRatingPrompt(popupToShow: Boolean) {
        if (popupToShow) {
            // This requires a logged-in user, or it throws.
            if (AppRater.shouldRequestRating(LoginManager.currentUser!!)) {
                showRequestAppRatingDialog()
            }
        } else {
            // dismiss popup
            supportFragmentManager.X0()
        }
    }

    private fun refreshAdapter(it: Unit) {
        slidesActivityVM.lessonService?.stopAudio()
        // Playback is stopped before the adapter rebuilds pages, so no audio continues from a
        // replaced slide.
        slideFragmentVM.stopPlayback()
        (binding.slidesViewPager.adapter as? SlidePagerAdapter)?.notifyDataSetChanged()
        updateSlideTitle(binding.slidesViewPager.currentItem)
    }

}
