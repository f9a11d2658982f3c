/*
 * Runs one reading or listening exercise: it binds to LessonService, waits for the service to load
 * the exercise, and then swaps fragments in one container as the view model's LiveData values
 * change. The launch step puts the chapter and a reading flag into the Intent. onCreate copies
 * them into RLActivityVM and binds, and the connection callback loads the exercise and passes it
 * to handleLoadedExercise. That method registers the service listener and calls startExercise,
 * which attaches the LiveData observers and picks the first screen from the service's slideNum.
 * Each handler then keeps slideNum in step on both the service and the stats exercise. State is
 * shared through the view model, the nullable lessonService reference and the serviceBound and
 * exerciseStarted flags. The view model must be filled before any connection callback, and an
 * exercise must be stored before resetExerciseState runs.
 */
package com.pelmebex.android.content.learning.review

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.SidePropagation
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.Severity
import com.pelmebex.android.R
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.data.rl.ListeningExercise
import com.pelmebex.android.content.data.rl.RLDataUtil
import com.pelmebex.android.content.data.rl.RLPassage
import com.pelmebex.android.content.data.rl.ReadingExercise
import com.pelmebex.android.content.learning.LessonService
import com.pelmebex.android.content.learning.common.StartFragment
import com.pelmebex.android.content.learning.conversations.SlidesActivity
import com.pelmebex.android.content.learning.rl.listening.RLListeningQuestionFragment
import com.pelmebex.android.content.learning.rl.reading.RLReadingQuestionFragment
import com.pelmebex.android.content.learning.tutorials.TutorialActivity
import com.pelmebex.android.databinding.ActivityRlBinding
import com.pelmebex.android.stats.StatsWrapper
import com.pelmebex.android.stats.UserActivityMonitor
import com.pelmebex.android.ui.transitions.CenterScreenToPositionTransition
import com.pelmebex.android.ui.transitions.ScaleVisibilityTransition
import com.pelmebex.android.ui.transitions.SlideOutLimitedTransition
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.showAlert
import com.pelmebex.android.util.enableAccessibilityListener
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RLActivity : MangoActivity() {

    /**
     * Obtained through ViewModelProvider scoped to this activity, so exercise state, answers and
     * the current slide survive configuration changes while observers are attached again for each
     * instance.
     */
    private lateinit var rlActivityVM: RLActivityVM
    /**
     * Public and set in onCreate; every fragment transaction here targets
     * binding.fragmentContainer.
     */
    lateinit var binding: ActivityRlBinding

    /**
     * Set on the first successful load and never cleared in this class, so observers and the
     * opening fragment are set up once per instance even though the service reconnects on every
     * resume.
     */
    private var exerciseStarted = false
    /**
     * A new monitor is created in each onResume, and its original window callback is restored in
     * onPause.
     */
    private var userActivityMonitor: UserActivityMonitor? = null
    /**
     * True only after bindService succeeded; onPause unbinds only when it is set and then clears
     * it, so unbindService is never called without a matching bind.
     */
    private var serviceBound = false
    /**
     * Holds the exercise load subscriptions; onDestroy clears it so a late result cannot reach
     * handleLoadedExercise after the activity is gone.
     */
    private val exerciseLoads = CompositeDisposable()

    /**
     * Non-null only between onServiceConnected and a disconnect or dead binding; the many !! uses
     * below assume they run only while connected.
     */
    var lessonService: LessonService? = null

    private val lessonServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast assumes the service returns its own LessonServiceBinder, i.e. an in-process
            // bound service; any other binder throws ClassCastException here.
            val binder = service as LessonService.LessonServiceBinder
            lessonService = binder.getService()
            val prevExercise: Int
            val nextExercise: Int
            // The two bounds depend only on the mode: reading passes -3 and 3, listening passes -2
            // and 2, together with the chapter position read from the Intent.
            if (rlActivityVM.modeReading) {
                prevExercise = -3
                nextExercise = 3
            } else {
                prevExercise = -2
                nextExercise = 2
            }

            // Success goes to handleLoadedExercise; a failure is only logged, so no exercise
            // fragment is shown in that case.
            exerciseLoads.add(lessonService!!.loadExerciseSingle(rlActivityVM.position, prevExercise, nextExercise)
                    .subscribe({ handleLoadedExercise(it) }, { logErrorDetails(it) }))

        }

        // Clears the reference and publishes false so observers stop treating the service as live;
        // serviceBound stays true, so onPause still unbinds.
        override fun onServiceDisconnected(className: ComponentName?) {
            Bugsnag.notify(RuntimeException("Lesson Service disconnected."))
            lessonService = null
            rlActivityVM.serviceConnectedLiveData.setValue(false)
        }

        // Handled the same way as a plain disconnect.
        override fun onBindingDied(name: ComponentName?) {
            Bugsnag.notify(RuntimeException("Lesson Service binding died."))
            lessonService = null
            rlActivityVM.serviceConnectedLiveData.setValue(false)
        }

    }

    /**
     * Registered on the service in handleLoadedExercise, so it only receives events after an
     * exercise has loaded.
     */
    private val learningExerciseListener = object : LessonService.LearningExerciseListener {
        override fun onExerciseLoaded() {
            // Type 3 relaunches this activity through restartExercise, and type 0 hands over to
            // SlidesActivity; any other type is ignored.
            when (lessonService!!.learningExercise!!.exerciseType) {
                3 -> restartExercise()
                0 -> openSlides()
            }
        }

        // Losing focus resets the audio counters and the keep-screen-on flag through
        // stopLessonService.
        override fun onPauseFromFocusLoss() {
            stopLessonService()
        }

        override fun onDownloadInProgress() {
            val title = getString(R.string.no_connectivity)
            val message = getString(R.string.error_no_connectivity_lessons_download)
            this@RLActivity.showAlert(title, message)
        }

        // Forwards the lesson id to the view model's errorEvent for whatever observes it.
        override fun onExerciseReady(lessonId: String) {
            rlActivityVM.errorEvent.setValue(lessonId)
        }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Runs on every connection, including each rebind from onResume. The exercise is stored and
     * reset only when none is held yet, so a reconnect keeps the learner's answers; playback is
     * started before the exercise is stored.
     */
    private fun handleLoadedExercise(exercise: LearningExercise) {
        lessonService!!.startPlayback(2)
        if (rlActivityVM.exercise == null) {
            rlActivityVM.exercise = exercise
            resetExerciseState()
        }
        rlActivityVM.serviceConnectedLiveData.setValue(true)
        lessonService!!.setLearningExerciseListener(learningExerciseListener)
        startExercise()
    }

    private fun logErrorDetails(e: Throwable) {
        // Logs under the activity tag; the exercise never arrives, so the screen stays as it is.
        Log.e("RLActivity", e.message, e)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so injected members are available to anything
        // the superclass does during creation.
        AndroidInjection.inject(this)
        // Passing null drops any saved instance state, so the system does not restore fragments;
        // the screen is rebuilt from the view model and the service's slideNum instead.
        super.onCreate(null)
        rlActivityVM = ViewModelProvider(this).get(RLActivityVM::class.java)
        // The mode and position must be set before binding, because the connection callback reads
        // both. The reading flag defaults to true and the chapter to -1.
        rlActivityVM.modeReading = intent.getBooleanExtra("EXTRA_READING", true)
        rlActivityVM.position = intent.getIntExtra("chapter", -1)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rl)
        binding.btnBack.setOnClickListener { handleBackClick(it) }

        val fragmentManager = supportFragmentManager
        fragmentManager.enableAccessibilityListener()

        // The title announced depends on the mode, so screen reader users hear which exercise kind
        // opened.
        val accessibilityTitle =
                if (rlActivityVM.modeReading) getString(R.string.reading).toString()
                else getString(R.string.cd_title_listening).toString()
        binding.rootLayout.announceForAccessibility(accessibilityTitle)

        bindLessonService()
    }

    /**
     * Binds only while no service is held. On failure it reports to Bugsnag with error severity
     * and leaves serviceBound false.
     */
    private fun bindLessonService() {
        if (lessonService == null) {
            if (bindService(Intent(this, LessonService::class.java), lessonServiceConnection, Context.BIND_AUTO_CREATE)) {
                serviceBound = true
            } else {
                Bugsnag.notify(
                        RuntimeException("Can't bind to LessonService")
                ) { event -> ignoreErrorSeverityOnce(event) }
            }
        }
    }

    /**
     * Called when a popup opens or focus is lost. It resumes the service if paused, tells the
     * stats exercise that audio stopped, sets count to -1 and completed to false, and lets the
     * screen turn off. Any throwable is reported instead of crashing the activity.
     */
    fun stopLessonService() {
        try {
            if (lessonService != null) {
                lessonService!!.resumeIfPaused()
                // coreExercise is null until startExercise has run at least once.
                rlActivityVM.coreExercise?.onAudioStopped()
                rlActivityVM.countLiveData.setValue(-1)
                rlActivityVM.completedLiveData.setValue(false)
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                Bugsnag.notify(RuntimeException("Lesson service is null")
                ) { event -> ignoreErrorSeverityAlt(event) }
            }
        } catch (ignored: Throwable) {
            Bugsnag.notify(
                    ignored
            ) { event -> ignoreErrorSeverityQuiet(event) }
        }
    }

    override fun onDestroy() {
        // Disposes pending loads before teardown; clear() leaves the container reusable.
        exerciseLoads.clear()
        super.onDestroy()
    }

    override fun onResume() {
        // Every window interaction is forwarded to the stats exercise, if one exists yet.
        userActivityMonitor = UserActivityMonitor(window) {
            rlActivityVM.coreExercise?.onInteraction()
        }

        // Binds on every resume, whether or not onCreate already bound, and onPause undoes it
        // through serviceBound.
        if (bindService(Intent(this, LessonService::class.java), lessonServiceConnection, Context.BIND_AUTO_CREATE)) {
            serviceBound = true
        } else {
            Bugsnag.notify(
                    RuntimeException("Can't bind to LessonService")
            ) { event -> ignoreErrorSeverityAlt(event) }
        }
        super.onResume()
    }

    /**
     * Reports the stats exercise first (it may still be null), then resets the audio state if
     * there is progress, unbinds, and restores the window callback.
     */
    override fun onPause() {
        StatsWrapper.completeRLExercise(rlActivityVM.coreExercise)

        // lessonService is set only once connected; unbinding follows any successful bind, even
        // before a connection was made.
        if (lessonService != null) {
            if (rlActivityVM.hasProgress()) {
                lessonService!!.resumeIfPaused()
                rlActivityVM.countLiveData.setValue(-1)
                rlActivityVM.completedLiveData.setValue(false)
            }
        }
        if (serviceBound) {
            unbindService(lessonServiceConnection)
            serviceBound = false
        }

        userActivityMonitor?.restoreOriginalCallback()
        super.onPause()
    }

    /**
     * Sets the event severity to ERROR and returns true, which lets Bugsnag send the event.
     * ignoreErrorSeverityOnce and ignoreErrorSeverityQuiet do the same.
     */
    private fun ignoreErrorSeverityAlt(event: Event): Boolean {
        event.severity = Severity.ERROR
        return true
    }

    /**
     * Requires rlActivityVM.exercise to be a ListeningExercise or ReadingExercise. A null value or
     * any other type makes the cast below throw. It clears the popup flags, LiveData values,
     * selections and listening items, and resets the passage answers.
     */
    fun resetExerciseState() {
        rlActivityVM.ready = false
        rlActivityVM.showingPopup = false
        rlActivityVM.vocabLiveData.setValue(null)
        // Setting 0 triggers handlePopupMode, which ignores that value, so a reset never opens or
        // pops a popup.
        rlActivityVM.counterLiveData.setValue(0)
        rlActivityVM.completedLiveData.setValue(false)
        rlActivityVM.practiceLiveData.setValue(false)
        rlActivityVM.showPopupLiveData.setValue(false)
        val passage: RLPassage
        passage = if (rlActivityVM.exercise is ListeningExercise) {
            (rlActivityVM.exercise as ListeningExercise).rlPassage
        } else {
            (rlActivityVM.exercise as ReadingExercise).rlPassage
        }
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Answers are reset through an RLDataUtil built on the passage, the same helper
        // handleCompletionState uses to check allAnswered.
        val dataHelper = RLDataUtil(passage)
        dataHelper.resetAnswers()
        rlActivityVM.finished = false
        rlActivityVM.selectedItems = booleanArrayOf()
        rlActivityVM.selectedIndex = -1
        rlActivityVM.repeatCount = 1
        rlActivityVM.lastIndex = -1
        rlActivityVM.listeningItems.clear()
    }

    /**
     * On the question slide, back sets counterLiveData to 1, which handlePopupMode turns into the
     * not-completed popup. With no service the safe call yields null, so back behaves normally.
     */
    override fun onBackPressed() {
        // On the questions slide, ask before leaving
        if (lessonService?.slideNum == 1) {
            rlActivityVM.counterLiveData.setValue(1)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The service's slideNum chooses the first screen: 1 emits showProgress (question fragment), 2
     * emits startLiveData (completion check), anything else shows StartFragment. Observers are
     * registered first, so the value set next is delivered.
     */
    private fun startExercise() {
        if (!exerciseStarted) {
            observeViewModel()

            // Slide 1 shows the questions, slide 2 the completion screen
            when (lessonService!!.slideNum) {
                1 -> rlActivityVM.showProgress.setValue(true)
                2 -> rlActivityVM.startLiveData.setValue(true)
                else -> supportFragmentManager
                        .beginTransaction()
                        .replace(
                                binding.fragmentContainer.id,
                                StartFragment.newInstance(RLActivityVM::class.java))
                        .commit()
            }

            exerciseStarted = true
        }

        // The stats exercise is created once per view model, but startAtSlide runs on every load
        // with the service's current slide.
        if (rlActivityVM.coreExercise == null) {
            rlActivityVM.coreExercise = StatsWrapper.getRLExercise(lessonService!!.learningExercise!!)
        }
        rlActivityVM.coreExercise!!.startAtSlide(lessonService!!.slideNum)

        // TutorialActivity decides whether this is the first use of the matching tutorial.
        if (rlActivityVM.modeReading) {
            // Show reading tutorial
            TutorialActivity.startIfFirstUse(this, TutorialActivity.TUTORIAL_READING)
        } else {
            // Show listening tutorial
            TutorialActivity.startIfFirstUse(this, TutorialActivity.TUTORIAL_LISTENING)
        }
    }

    /**
     * Each LiveData is routed to one handler. Because observers are bound to this lifecycle, a
     * value set earlier is delivered again when the activity starts.
     */
    private fun observeViewModel() {
        rlActivityVM.interactiveLiveData.observe(this) { handleRestart(it) }
        rlActivityVM.showProgress.observe(this) { showQuestionFragment(it) }
        rlActivityVM.startLiveData.observe(this) { handleCompletionState(it) }
        rlActivityVM.retryLiveData.observe(this) { handleMissedQuestionsPopup(it) }
        rlActivityVM.counterLiveData.observe(this) { handlePopupMode(it) }
        rlActivityVM.submitLiveData.observe(this) { showQuestionTypeInfo(it) }
        rlActivityVM.loadedLiveData.observe(this) { showSeeAnswers(it) }
        rlActivityVM.closeLiveData.observe(this) { showNewVocab(it) }
    }


    /**
     * The argument is ignored. Any emission resets the exercise, shows StartFragment, and moves
     * the stats exercise, the service slide and the playback position back to 0.
     */
    private fun handleRestart(restart: Boolean?) {
        resetExerciseState()
        supportFragmentManager
                .beginTransaction()
                .replace(
                        binding.fragmentContainer.id,
                        StartFragment.newInstance(RLActivityVM::class.java))
                .commit()
        if (rlActivityVM.coreExercise != null) {
            rlActivityVM.coreExercise!!.setSlideNumber(0)
        }
        lessonService?.slideNum = 0
        lessonService?.seekIfReady(0)
    }

    /**
     * A completion request skips the check when no question screen has been shown. Once
     * showQuestionFragment has set showingPopup, every answer must be present. Example:
     * showingPopup true and allAnswered false leaves ready false and emits retryLiveData true, so
     * only the missed-questions popup appears.
     */
    private fun handleCompletionState(completed: Boolean?) {
        if (!rlActivityVM.showingPopup) {
            rlActivityVM.ready = true
        }
        if (!rlActivityVM.ready) {
            val passage: RLPassage
            passage = if (rlActivityVM.exercise is ListeningExercise) {
                (rlActivityVM.exercise as ListeningExercise).rlPassage
            } else {
                (rlActivityVM.exercise as ReadingExercise).rlPassage
            }
            val dataUtil = RLDataUtil(passage)
            // The !! throws if RLDataUtil reports null for allAnswered.
            if (dataUtil.allAnswered!!) {
                rlActivityVM.ready = true
            } else {
                rlActivityVM.retryLiveData.setValue(true)
            }
        }
        if (rlActivityVM.ready) {
            val fragment = RLCompletedFragment()
            val transitionSet = createCompletionTransition()
            // Only the end of the enter transition matters: that is when the completion screen
            // becomes reachable by accessibility services.
            transitionSet.addListener(object : Transition.TransitionListener {

                override fun onTransitionStart(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionEnd(transition: Transition) {
                    // Posting waits for the view's next message loop turn; the view can be null if
                    // the fragment is already gone, and then nothing is posted.
                    fragment.view?.post { setFragmentViewAccessible(fragment) }
                }

                private fun setFragmentViewAccessible(fragment: RLCompletedFragment) {
                    if (fragment.view != null)
                        fragment.view!!.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            })

            fragment.setEnterTransition(transitionSet)

            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commit()

            // Log this to the stats wrapper and lesson service
            if (rlActivityVM.coreExercise != null) {
                rlActivityVM.coreExercise!!.setSlideNumber(2)
            }
            // Recording slide 2 on the service makes a later reload go straight to the completion
            // branch of startExercise.
            lessonService!!.slideNum = 2
        }
    }

    /**
     * The trophy (ivComplete) first scales in over 550 ms with a strong overshoot, then moves from
     * the screen center over 300 ms. Only after those 850 ms do the other views fade in,
     * propagating from the bottom edge.
     */
    private fun createCompletionTransition(): TransitionSet {
        val transitionSet = TransitionSet()
        val groupTransitions = TransitionSet()

        val trophyAnimation = ScaleVisibilityTransition()
        trophyAnimation.setInterpolator(OvershootInterpolator(4f))
        trophyAnimation.setDuration(550)

        val moveTransition = CenterScreenToPositionTransition()
        moveTransition.setInterpolator(OvershootInterpolator())
        moveTransition.setDuration(300)

        groupTransitions.addTransition(trophyAnimation)
        groupTransitions.addTransition(moveTransition)

        // Scale the trophy in while moving it from the screen center to its place
        groupTransitions.addTarget(R.id.ivComplete)
        groupTransitions.setOrdering(TransitionSet.ORDERING_SEQUENTIAL)

        val finishButton = Fade()
        finishButton.excludeTarget(R.id.ivComplete, true)
        val propagation = SidePropagation()
        propagation.setSide(Gravity.BOTTOM)
        finishButton.setPropagation(propagation)

        transitionSet.addTransition(groupTransitions)
        transitionSet.addTransition(finishButton)

        transitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL)

        return transitionSet
    }

    /**
     * True adds the missed-questions popup to the back stack and stops the audio state. False or
     * null pops the top back stack entry and, if ready is now set, emits startLiveData again so
     * handleCompletionState shows the completion screen.
     */
    private fun handleMissedQuestionsPopup(missed: Boolean?) {
        if (missed == true) {
            val popupFragment = RLPopupFragment()
            popupFragment.mode = RLPopupFragment.Mode.ModeMissedFewQuestions(rlActivityVM)
            supportFragmentManager
                    .beginTransaction()
                    .add(binding.fragmentContainer.id, popupFragment)
                    .addToBackStack("popup")
                    .commit()
            stopLessonService()
        } else {
            supportFragmentManager.popBackStack()
            if (rlActivityVM.ready) {
                rlActivityVM.startLiveData.setValue(true)
            }
        }
    }

    /**
     * 1 shows the not-completed popup and stops the audio state, 2 closes the activity, 3 and -1
     * pop the back stack; 0 from resetExerciseState and any other value do nothing.
     */
    private fun handlePopupMode(mode: Int?) {
        if (mode == 1) {
            val popupFragment = RLPopupFragment()
            popupFragment.mode = RLPopupFragment.Mode.ModeHaventCompleted(rlActivityVM)
            supportFragmentManager
                    .beginTransaction()
                    .add(binding.fragmentContainer.id, popupFragment)
                    .addToBackStack("popup")
                    .commit()
            stopLessonService()
        } else if (mode == 2) {
            finish()
        } else if (mode == 3 || mode == -1) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * The question pager slides up from the bottom first. After that, the bottom bar and the tab
     * title slide out together, since the inner set keeps the default parallel ordering.
     */
    private fun createQuestionTransition(): TransitionSet {
        val transitionSet = TransitionSet()
        val slideQuestion = Slide(Gravity.BOTTOM)
        slideQuestion.addTarget(R.id.vp)

        val moveTabAway = TransitionSet()
        val titleTransition = SlideOutLimitedTransition(Gravity.TOP)
        titleTransition.addTarget(R.id.tab)
        titleTransition.addTarget(R.id.tvNumQuestions)

        val slideOutButtonsAway =
                SlideOutLimitedTransition(Gravity.BOTTOM)
        slideOutButtonsAway.addTarget(R.id.rlBottomBar)
        slideOutButtonsAway.addTarget(R.id.shadowViewAudioControls)

        moveTabAway.addTransition(slideOutButtonsAway)
        moveTabAway.addTransition(titleTransition)

        transitionSet.addTransition(slideQuestion)
        transitionSet.addTransition(moveTabAway)
        transitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL)

        return transitionSet
    }

    /**
     * A ReadingExercise gets the reading fragment and any other exercise the listening one; the !!
     * throws if no exercise is stored. Setting showingPopup makes the next completion request
     * check that all questions were answered.
     */
    private fun showQuestionFragment(show: Boolean?) {
        val questionFragment =
                if (rlActivityVM.exercise!! is ReadingExercise) RLReadingQuestionFragment()
                else RLListeningQuestionFragment()
        rlActivityVM.showingPopup = true
        val transitionSet = createQuestionTransition()
        questionFragment.setEnterTransition(transitionSet)
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, questionFragment).commit()

        // Log this to the stats wrapper and lesson service
        if (rlActivityVM.coreExercise != null) {
            rlActivityVM.coreExercise!!.setSlideNumber(1)
        }
        // Recording slide 1 makes back open the confirmation popup and a reload reopen the
        // questions.
        lessonService!!.slideNum = 1

    }

    /**
     * The fragment is built on every emission, but only added for true. False or null pops
     * whatever entry is on top of the back stack.
     */
    private fun showNewVocab(show: Boolean?) {
        val vocabFragment: Fragment = NewVocabFragment()
        val transitionSet = TransitionSet()
        val slideFragment = Slide(Gravity.BOTTOM)
        slideFragment.setInterpolator(AccelerateDecelerateInterpolator())
        slideFragment.addTarget(R.id.newVocabContainer)
        transitionSet.addTransition(slideFragment)
        vocabFragment.setEnterTransition(transitionSet)

        if (show == true) {
            supportFragmentManager
                    .beginTransaction()
                    .add(binding.fragmentContainer.id, vocabFragment)
                    .addToBackStack("newvocab")
                    .commit()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Same pattern as showNewVocab, for the answers sheet under the "seeAnswers" back stack name.
     */
    private fun showSeeAnswers(show: Boolean?) {
        val vocabFragment: Fragment = SeeAnswersFragment()
        val transitionSet = TransitionSet()
        val slideFragment = Slide(Gravity.BOTTOM)
        slideFragment.setInterpolator(AccelerateDecelerateInterpolator())
        slideFragment.addTarget(R.id.seeAnswersContainer)
        transitionSet.addTransition(slideFragment)
        vocabFragment.setEnterTransition(transitionSet)

        if (show == true) {
            supportFragmentManager
                    .beginTransaction()
                    .add(binding.fragmentContainer.id, vocabFragment)
                    .addToBackStack("seeAnswers")
                    .commit()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Unlike the two handlers above, the fragment is built only when it will be shown; the card
     * slides up with a mild overshoot.
     */
    private fun showQuestionTypeInfo(show: Boolean?) {
        if (show == true) {
            val questionTypeInfoFragment: Fragment = RLQuestionTypeInfoFragment()
            val transitionSet = TransitionSet()
            val slideFragment = Slide(Gravity.BOTTOM)
            slideFragment.setInterpolator(OvershootInterpolator(1.5f))
            slideFragment.addTarget(R.id.cardViewWrapper)
            transitionSet.addTransition(slideFragment)
            questionTypeInfoFragment.setEnterTransition(transitionSet)

            supportFragmentManager
                    .beginTransaction()
                    .add(binding.fragmentContainer.id, questionTypeInfoFragment)
                    .addToBackStack("questionTypeInfo")
                    .commit()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    private fun ignoreErrorSeverityOnce(event: Event): Boolean {
        event.severity = Severity.ERROR
        return true
    }

    private fun ignoreErrorSeverityQuiet(event: Event): Boolean {
        event.severity = Severity.ERROR
        return true
    }

    /**
     * Hands chapter, lesson number and type from the service's exercise to SlidesActivity, then
     * finishes so this activity leaves the task stack.
     */
    private fun openSlides() {
        val learningExercise = lessonService!!.learningExercise!!
        SlidesActivity.launch(
                this,
                learningExercise.chapterId,
                learningExercise.lessonNumber,
                learningExercise.exerciseType)
        finish()
    }

    /**
     * Relaunches with type 3, which passes launch's negative check, and the stored exercise's
     * chapter, then finishes this instance; the reading flag depends on whether 3 equals
     * TYPE_READING_ACTIVITY.
     */
    private fun restartExercise() {
        launch(
                this,
                3,
                rlActivityVM.exercise!!.chapterId
        )
        finish()
    }

    companion object {
        /**
         * A negative type starts nothing. Only TYPE_READING_ACTIVITY sets the reading flag true;
         * chapterNum becomes the chapter extra that onCreate reads with a default of -1. The enter
         * animation options come from AnimationUtil, which defaults to TO_LEFT.
         */
        fun launch(context: Context, learningExerciseType: Int, chapterNum: Int, transitionDirection: Int = AnimationUtil.TO_LEFT) {
            if (learningExerciseType < 0) {
                return
            }

            val rlActivityIntent = Intent(context, RLActivity::class.java)
            rlActivityIntent.putExtra("chapter", chapterNum)
            if (learningExerciseType == LearningExercise.TYPE_READING_ACTIVITY) {
                rlActivityIntent.putExtra("EXTRA_READING", true)
            } else {
                rlActivityIntent.putExtra("EXTRA_READING", false)
            }
            context.startActivity(rlActivityIntent,
                    AnimationUtil.makeEnterOptionsBundle(context, transitionDirection))
        }
    }
}
