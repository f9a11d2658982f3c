/*
 * Runs a listening exercise screen that combines a pager for the listening and question pages, an
 * audio bottom bar, and a phonetic popup for a chosen word, all sharing the activity-scoped
 * RLActivityVM. onCreate resolves the host RLActivity and attaches listeners to the enter
 * transition. onCreateView reads the ListeningExercise from the view model and wires the pager
 * tabs and bottom-bar callbacks. setupContentView and setupQuestions use binding and rlActivityVM,
 * so they only work once onCreateView has run. Playback goes through the activity's lesson
 * service, failures are reported to Bugsnag instead of thrown, and a Timer polls the service to
 * move the progress bar.
 */
package com.pelmebex.android.content.learning.rl.listening

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.data.rl.ListeningExercise
import com.pelmebex.android.content.data.rl.RLDataUtil
import com.pelmebex.android.content.data.rl.Word
import com.pelmebex.android.content.learning.review.ContentQuestionsPagerAdapter
import com.pelmebex.android.content.learning.review.PhoneticPopupHandler
import com.pelmebex.android.content.learning.review.QuestionsItemAnimator
import com.pelmebex.android.content.learning.review.RLActivity
import com.pelmebex.android.content.learning.review.RLActivityVM
import com.pelmebex.android.content.learning.review.RLQuestionsAdapter
import com.pelmebex.android.databinding.FragmentRlContentQuestionBinding
import com.pelmebex.android.ui.spans.RLLinkMovementMethod
import com.pelmebex.android.ui.transitions.SlideOutLimitedTransition
import com.pelmebex.android.ui.widgets.MarginItemDecoration
import java.util.Timer
import java.util.TimerTask

class RLListeningQuestionFragment : Fragment() {
    lateinit var binding: FragmentRlContentQuestionBinding
    lateinit var rlActivityVM: RLActivityVM
    private lateinit var listeningExercise: ListeningExercise
    /**
     * Null when the host activity is not an RLActivity, so every lesson-service call below goes
     * through it with safe calls.
     */
    var rlActivity: RLActivity? = null
        private set
    private lateinit var phoneticPopupHandler: PhoneticPopupHandler
    /**
     * Assigned only in setupListeningRecycler, so onResume and onConfigurationChanged must
     * tolerate it being null before then.
     */
    var recyclerView: RecyclerView? = null
        private set
    /**
     * At most one timer exists at a time: enableAudioProgressUpdates cancels the old one before
     * creating a new one, and cancelProgressTimer clears it on pause and when a word is selected.
     */
    private var progressTimer: Timer? = null
    /**
     * Holds the layout given to setupContentView; refreshRlItem and the popup re-display after a
     * configuration change both depend on it.
     */
    private var rootLayout: ConstraintLayout? = null

    /**
     * Copied from playingAll when a word popup opens; the popup's dismiss callback reads it to
     * decide whether playback restarts.
     */
    private var resumeAfterPopup: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before anything else in onCreate, ahead of any use of injected members.
        MangoApp.mangoAppComponent.injectRLListeningQuestionFragment(this)
        // Whichever branch of the else runs, it reports exactly one error and leaves rlActivity
        // null.
        rlActivity = if (activity is RLActivity) {
            activity as RLActivity
        } else {
            Log.e("ML:RLListeningQFrag", "activity is not of type RLActivity")
            if (activity == null) {
                Bugsnag.notify(RuntimeException("activity is null")) {
                    it.severity = Severity.ERROR
                    true
                }
            } else {
                // requireActivity cannot throw here, because this branch is only reached when
                // activity is non-null.
                Bugsnag.notify(RuntimeException("activity type is unexpectedly of type '${requireActivity().localClassName}'")) {
                    it.severity = Severity.ERROR
                    true
                }
            }
            null
        }
        // The enter transition is set here, so the listeners hang on the one that runs.
        // Indices 0 and 1 follow the order built in createTransitionSet: controls hide when the
        // fade starts and reappear when the slide set starts.
        enterTransition = createTransitionSet().apply {
            getTransitionAt(0)?.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    hideControls()
                }
            })
            getTransitionAt(1)?.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    showControls()
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View? {
        // Held back until onViewCreated calls startPostponedEnterTransition, so the transition
        // does not start before the view hierarchy exists.
        postponeEnterTransition()
        binding = DataBindingUtil.inflate<FragmentRlContentQuestionBinding>(
            inflater,
            R.layout.fragment_rl_content_question,
            container,
            false
        )
        // Because the provider is scoped to the activity, this fragment gets the same view model
        // instance as its activity.
        rlActivityVM = ViewModelProvider(requireActivity()).get(RLActivityVM::class.java)
        // The cast throws if the exercise is null or of another type, so this screen requires a
        // ListeningExercise.
        listeningExercise = (rlActivityVM.exercise as ListeningExercise)
        // maxIndex is the count of extended lines; a passage with 12 extended lines gives 12. The
        // !! throws if getExtendedLines returns null.
        binding.rlBottomBar.maxIndex = RLDataUtil(listeningExercise.rlPassage).getExtendedLines()!!.size

        setupProgressViews()
        setupBottomBar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        startPostponedEnterTransition()
    }

    override fun onPause() {
        // The lesson service is stopped before super.onPause runs.
        stopLessonService()
        super.onPause()
        val count = rlActivityVM.countLiveData.value
        // Only a count of 1, which stopPlaybackForPopup sets after a successful resume, becomes -1
        // on pause; all other values are left as they are.
        if (count == 1) {
            rlActivityVM.countLiveData.value = -1
        }
        // Stops polling so no progress updates are posted to the bar while the fragment is paused.
        cancelProgressTimer()
    }

    override fun onResume() {
        super.onResume()
        // Registers the audio listener again on each resume. The cast relies on the adapter that
        // setupListeningRecycler installed.
        if (recyclerView?.adapter != null) {
            (recyclerView!!.adapter as ListeningItemAdapter).setAudioListener()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The guideline percentages come from dimension resources that can differ by
        // configuration, so they are read again here.
        refreshRlItem()

        // re-show the open popup once the list has been laid out again
        rlActivityVM.popupGenerator.rlWordSpan?.let { span ->
            rootLayout?.post {
                // Each nested post waits for one more layout pass: first the root relayout, then
                // the scroll to the current item, then the text view's layout before positions are
                // measured.
                recyclerView?.scrollToPosition(rlActivityVM.currentIndex)
                recyclerView?.post {
                    // The old popup is closed before it is rebuilt at the new text positions.
                    rlActivityVM.popupGenerator.dismiss(false)
                    val mainText = recyclerView
                        ?.findViewHolderForAdapterPosition(rlActivityVM.currentIndex)
                        ?.itemView
                        ?.findViewById<TextView>(R.id.tvContent)
                    val phoneticHolder = recyclerView
                        ?.findViewHolderForAdapterPosition(rlActivityVM.currentIndex)
                        ?.itemView
                        ?.findViewById<FrameLayout>(R.id.phoneticholder)
                    mainText?.post {
                        // Splits the stored span offsets into phonetic positions using the
                        // re-measured text layout.
                        val positions = RLLinkMovementMethod.splitIntoPhoneticPositions(
                            mainText.layout,
                            mainText.text,
                            mainText.paint,
                            rlActivityVM.popupGenerator.spanOffStart,
                            rlActivityVM.popupGenerator.spanOffEnd
                        )
                        // The cast to ViewGroup throws if the item has no phonetic holder view.
                        rlActivityVM.popupGenerator.showPhoneticPositions(
                            span,
                            positions,
                            phoneticHolder as ViewGroup,
                            rlActivityVM.popupGenerator.spanOffStart,
                            rlActivityVM.popupGenerator.spanOffEnd
                        )
                        val rect = Rect(positions.first().bounds)
                        (mainText.rootView as ViewGroup).offsetDescendantRectToMyCoords(phoneticHolder, rect)
                    }
                }
            }
        }
    }

    fun setupContentView(layout: ConstraintLayout) {
        rootLayout = layout
        binding.run{
            // The popup handler works on the listening list and the bottom bar from this layout;
            // its lambda is the dismiss callback.
            phoneticPopupHandler = PhoneticPopupHandler(
                includePhonetic,
                layout.findViewById<RecyclerView>(R.id.fragmentListening_rv),
                rlBottomBar,
                {
                    // On dismiss, progress polling restarts. If playback was running when the word
                    // was chosen, stopPlaybackForPopup resumes the player and reading is set to
                    // true.
                    rlActivityVM.popupGenerator.dismiss(true)
                    enableAudioProgressUpdates()
                    if (resumeAfterPopup) {
                        stopPlaybackForPopup()
                        rlActivityVM.readingLiveData.value = true
                    }
                },
                rlActivityVM.exercise!!.directoryPath,
                listeningExercise.rlPassage.vocabs
            )

        }
        // Every value posted to vocabLiveData opens the popup through onWordSelected; the observer
        // is tied to the fragment's lifecycle, not the view's.
        rlActivityVM.vocabLiveData.observe(this) { onWordSelected(it) }
        // The list is built after the popup handler, so the handler exists before any item can
        // select a word.
        setupListeningRecycler(layout)
    }

    fun setupQuestions(layout: ConstraintLayout) {
        // Fills the question list from rlPassage.questions, with an adapter that shares the view
        // model.
        layout.findViewById<RecyclerView>(R.id.rv).run {
            itemAnimator = QuestionsItemAnimator()
            addItemDecoration(MarginItemDecoration(requireContext(), 16f, false))
            listeningExercise.rlPassage.questions.let {
                adapter = RLQuestionsAdapter(it, rlActivityVM)
            }
            layoutManager = LinearLayoutManager(activity)
        }
    }

    private fun setupProgressViews() {
        // setupWithViewPager creates one tab per pager page, and tabCount is read after that.
        binding.vpConversation.adapter = ContentQuestionsPagerAdapter(this)
        binding.rlContentChatTabDots.setupWithViewPager(binding.vpConversation)
        val tabCount = binding.rlContentChatTabDots.tabCount
        // first tab is the listening page, the others the questions page
        for (i in 0..tabCount) {
            binding.rlContentChatTabDots.getTabAt(i)?.setCustomView(
                LayoutInflater.from(activity)
                    .inflate(R.layout.custom_tab_textview_rl, binding.rlContentChatTabDots, false)
                    ?.apply {
                        if (this is TextView) {
                            text = if (i == 0) context.getString(R.string.rl_listen) else context.getString(R.string.rl_apply)
                        }
                    }
            )
        }
        // Tied to viewLifecycleOwner; a true value moves the pager to page 1.
        rlActivityVM.showPopupLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.vpConversation.setCurrentItem(1)
            }
        }
    }

    private fun refreshRlItem() {
        rootLayout?.run {
            val startProgress = findViewById<Guideline>(R.id.glStartProgress)
            val endProgress = findViewById<Guideline>(R.id.glEndProgress)
            val startText = findViewById<Guideline>(R.id.glStartText)
            val endText = findViewById<Guideline>(R.id.glEndText)
            val value = TypedValue()

            // Each dimension is read as a raw float through TypedValue with references resolved,
            // then used as a guideline percentage.
            context.resources.getValue(R.dimen.rl_progress_start_gl, value, true)
            startProgress.setGuidelinePercent(value.float)
            context.resources.getValue(R.dimen.rl_progress_end_gl, value, true)
            endProgress.setGuidelinePercent(value.float)
            context.resources.getValue(R.dimen.rl_reading_start_gl, value, true)
            startText.setGuidelinePercent(value.float)
            context.resources.getValue(R.dimen.rl_reading_end_gl, value, true)
            endText.setGuidelinePercent(value.float)
        }

        RLItemVM.refresh()
    }

    private fun cancelProgressTimer() {
        // Safe to call repeatedly: a null timer is skipped and the field always ends up null.
        progressTimer?.cancel()
        progressTimer = null
    }

    fun stopLessonService() {
        // Does nothing when rlActivity is null.
        rlActivity?.stopLessonService()
    }

    private fun setupListeningRecycler(layout: ConstraintLayout) {
        // The !! throws if the layout has no fragmentListening_rv. Setting itemAnimator to null
        // turns off item change animations.
        recyclerView = layout.findViewById<RecyclerView>(R.id.fragmentListening_rv)!!.apply {
            itemAnimator = null
            adapter = ListeningItemAdapter(listeningExercise.rlPassage, rlActivityVM, this@RLListeningQuestionFragment)
        }
    }

    private fun setupBottomBar() {
        binding.rlBottomBar.apply {
            // true stops the service and sets reading to false; false resumes playback through
            // stopPlaybackForPopup and sets reading to true.
            doOnPlayRequested = {
                if (it) {
                    stopLessonService()
                    rlActivityVM.readingLiveData.value = false
                } else {
                    stopPlaybackForPopup()
                    rlActivityVM.readingLiveData.value = true
                }
            }

            // The !! operators throw if lessonService or playingAll is null. After a next request,
            // practiceLiveData is set to true.
            doOnNext = {
                rlActivity?.lessonService!!.playNextAudio(rlActivityVM.playingAll.value!!, true)
                rlActivityVM.practiceLiveData.value = true
            }
            // Like doOnNext, but it plays the previous audio and flags listeningLiveData.
            doOnPrevious = {
                rlActivity?.lessonService!!.playPreviousAudio(rlActivityVM.playingAll.value!!, true)
                rlActivityVM.listeningLiveData.value = true
            }
            doOnText = {
                rlActivityVM.modeLiveData.value = true
            }
        }
    }

    /**
     * Returns the service's seek result. A null service, or any throwable, is reported and gives
     * false, so nothing propagates to the caller.
     */
    fun seekPlaybackIfReady(index: Int) : Boolean {
        return try {
            rlActivity?.lessonService?.seekIfReady(index) ?: run {
                Bugsnag.notify(RuntimeException("Lesson service is null")) {
                    it.severity = Severity.ERROR
                    true
                }
                false
            }
        } catch (th: Throwable) {
            Bugsnag.notify(th) {
                it.severity = Severity.ERROR
                true
            }
            false
        }
    }

    /**
     * Seeks one position before startIndex; for example, startIndex 3 seeks to 2, and on success
     * pageLiveData becomes 3. The screen is kept on whenever the service exists, even when the
     * seek fails.
     */
    fun playAudioFromPopup(startIndex: Int): Boolean {
        var res = false
        try {
            if (rlActivity?.lessonService != null) {
                res = rlActivity?.lessonService!!.seekToAudio(startIndex - 1)
                if(res) {
                    // set next index to startindex
                    rlActivityVM.pageLiveData.value = startIndex
                    rlActivityVM.coreExercise?.onInteraction()
                }
                activity?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
            } else {
                Bugsnag.notify(RuntimeException("Lesson service is null")) {
                    it.severity = Severity.ERROR
                    true
                }
            }
        } catch (th: Throwable) {
            Bugsnag.notify(th) {
                it.severity = Severity.ERROR
                true
            }
        }
        return res
    }

    fun enableAudioProgressUpdates() {
        // Cancelling first means repeated calls never leave two timers posting to the bar.
        progressTimer?.cancel()
        progressTimer = Timer()
        // The task runs on the timer's thread, so the bar update is posted to its UI thread. A 0
        // ms delay and 125 ms period give eight updates per second, and a null service gives
        // progress 0.
        progressTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                binding.rlBottomBar.post {
                    binding.rlBottomBar.setProgress(rlActivity?.lessonService?.playerDuration ?: 0)
                }
            }
        }, 0, 125)
    }

    /***
     * Requests that the lesson service start playing
     * returns false if the audio could not start or the service is null, true otherwise
     */
    fun stopPlaybackForPopup(): Boolean {
        // A null service, a false resumePlayer result, or a throwable all return false before
        // countLiveData or the interaction hook is touched.
        try {
            if (rlActivity?.lessonService == null) {
                Bugsnag.notify(RuntimeException("Lesson service is null")) {
                    it.severity = Severity.ERROR
                    true
                }
                return false
            }
            if (!rlActivity?.lessonService!!.resumePlayer()) {
                return false
            }
            // A count of 1 marks playback started from here; onPause turns it into -1.
            rlActivityVM.countLiveData.value = 1
            rlActivityVM.coreExercise?.onInteraction()
        } catch (th: Throwable) {
            Bugsnag.notify(th) {
                it.severity = Severity.ERROR
                true
            }
            return false
        }
        // The keep-screen-on flag has its own try, so a failure there is reported but still
        // returns true.
        try {
            activity?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
        } catch (th: Throwable) {
            Bugsnag.notify(th) {
                it.severity = Severity.ERROR
                true
            }
        }
        return true
    }

    private fun onWordSelected(selected: Pair<Word, Number>?) {
        // A null value is ignored. Otherwise polling stops, playback state is remembered (null
        // counts as false), reading is switched off and the bar is disabled while the popup shows.
        selected?.let {
            cancelProgressTimer()
            resumeAfterPopup = rlActivityVM.playingAll.value ?: false
            rlActivityVM.readingLiveData.value = false
            binding.rlBottomBar.isEnabled = false

            // toInt truncates non-integer numbers; 2.7 becomes 2.
            phoneticPopupHandler.showWord(selected.first, selected.second.toInt())
        }
    }

    fun showControls() {
        // VISIBLE here pairs with INVISIBLE in hideControls; INVISIBLE keeps each view's layout
        // space, so toggling does not move other views during the transition.
        binding.rlBottomBar.visibility = View.VISIBLE
        binding.rlContentChatTabDots.visibility = View.VISIBLE
        binding.rootQuestionBG.visibility = View.VISIBLE
        binding.tvSoundPrompt.visibility = View.VISIBLE
    }

    fun hideControls() {
        binding.rlBottomBar.visibility = View.INVISIBLE
        binding.rlContentChatTabDots.visibility = View.INVISIBLE
        binding.rootQuestionBG.visibility = View.INVISIBLE
        binding.tvSoundPrompt.visibility = View.INVISIBLE
    }

    /**
     * The listeners in onCreate depend on this order: index 0 is the 175 ms fade of vp, index 1 is
     * the nested set that slides the top targets up and the bottom-bar targets down.
     */
    private fun createTransitionSet() =
        TransitionSet().apply {
            addTransition(
                Fade().apply {
                    addTarget(R.id.vp)
                    setDuration(175)
                }
            )
            addTransition(TransitionSet().apply {
                addTransition(
                    SlideOutLimitedTransition(Gravity.TOP).apply {
                        addTarget(R.id.tab)
                        addTarget(R.id.tvNumQuestions)
                    }
                )
                addTransition(
                    SlideOutLimitedTransition(Gravity.BOTTOM).apply {
                        addTarget(R.id.rlBottomBarRoot)
                        addTarget(R.id.shadowViewAudioControls)
                    }
                )
            })
        }

    companion object
}
