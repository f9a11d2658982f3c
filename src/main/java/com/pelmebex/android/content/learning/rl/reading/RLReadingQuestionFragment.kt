/*
 * Shows a reading passage with a stats header, a two-tab pager (read page and questions page) and
 * an audio bottom bar that drives the host RLActivity's lesson service, plus phonetic popups for
 * tapped words. onCreate builds the enter transition. onCreateView inflates the binding, takes the
 * activity-scoped RLActivityVM and its ReadingExercise, then wires the pager, the bar and the
 * LiveData observers. setupContentView and setupRecyclerView are public and rely on that state, so
 * they must run after onCreateView. While audio plays, a Timer polls the service every 125 ms and
 * posts progress to the bar on the main thread; audioPlaying carries the playing state across a
 * phonetic popup.
 */
package com.pelmebex.android.content.learning.rl.reading

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.data.rl.ReadingExercise
import com.pelmebex.android.content.data.rl.Word
import com.pelmebex.android.content.learning.LessonService
import com.pelmebex.android.content.learning.review.ContentQuestionsPagerAdapter
import com.pelmebex.android.content.learning.review.PhoneticPopupHandler
import com.pelmebex.android.content.learning.review.QuestionsItemAnimator
import com.pelmebex.android.content.learning.review.RLActivity
import com.pelmebex.android.content.learning.review.RLActivityVM
import com.pelmebex.android.content.learning.review.RLQuestionsAdapter
import com.pelmebex.android.content.learning.review.RLWordSpan
import com.pelmebex.android.content.learning.rl.listening.RLItemVM
import com.pelmebex.android.databinding.FragmentRlContentQuestionBinding
import com.pelmebex.android.databinding.ItemRlHeaderBinding
import com.pelmebex.android.ui.spans.RLLinkMovementMethod
import com.pelmebex.android.ui.spans.TypestyleSpan
import com.pelmebex.android.ui.transitions.SlideOutLimitedTransition
import com.pelmebex.android.ui.util.leadingDigitCount
import com.pelmebex.android.ui.widgets.MarginItemDecoration
import java.text.Bidi
import java.util.Timer
import java.util.TimerTask

/**
 * Several methods cast activity to RLActivity without checking, so the host must be an RLActivity
 * or those calls throw ClassCastException.
 */
class RLReadingQuestionFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRlContentQuestionBinding
    private lateinit var incStatsBinding: ItemRlHeaderBinding
    private lateinit var readingExercise: ReadingExercise
    /**
     * Scoped to the activity, so this fragment, the questions adapter and the link movement method
     * all share one instance and its LiveData.
     */
    lateinit var rlActivityVM: RLActivityVM

    /**
     * Both views are assigned only in setupContentView, so the popup and scroll helpers need that
     * call to have run first.
     */
    private lateinit var mainTextView: TextView
    private lateinit var phoneticHolder: FrameLayout

    /**
     * Timer callbacks run on the timer's own thread, which is why each tick posts its work to the
     * bottom bar.
     */
    private var progressTimer: Timer? = null
    private var phoneticPopupHandler: PhoneticPopupHandler? = null
    /**
     * Stays null until setupContentView, so updateGuidelines and the config-change repositioning
     * do nothing before then.
     */
    private var layout: ConstraintLayout? = null
    /**
     * Snapshot of completedLiveData taken when a phonetic popup opens, so the popup's dismiss
     * callback can restart playback.
     */
    private var audioPlaying = false

    private fun buildStatsText(
        @ColorRes colorRes: Int = R.color.newTextColorPrimary,
        str: String
    ): SpannableString {
        // Only the leading number is styled: for "120 words", leadingDigitCount gives 3 and both
        // spans cover characters 0 to 3.
        val numberLength: Int = str.leadingDigitCount()
        val text = SpannableString(str)
        text.setSpan(
            TextAppearanceSpan(context, R.style.TextAppearance_Subheading),
            0,
            numberLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    colorRes
                )
            ),
            0,
            numberLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }

    private fun stopAudioPlayback() {
        (activity as RLActivity).stopLessonService()
        // completedLiveData works as the playing flag here: true on play, false on stop or end of
        // sequence.
        rlActivityVM.completedLiveData.value = false

        // The bar is switched to its paused look even though the service was told to stop
        // directly.
        binding.rlBottomBar.doOnPauseOrStop.invoke()
    }

    private fun startAudioPlayback() {
        rlActivityVM.completedLiveData.value = true
        // Unlike the stop path, this call is guarded, so a non-RLActivity host skips the resume
        // and the keep-screen-on flag but still updates the LiveData and the bar.
        if (activity is RLActivity) {
            (activity as RLActivity).lessonService?.resumePlayer()
            // Keeps the screen awake during playback; onSequenceFinished clears this flag.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        binding.rlBottomBar.doOnPlay.invoke()
    }

    private fun setupBottomBar() {
        binding.rlBottomBar.apply {
            hideTextButton()
            // The bar passes its own current playing state, so one button toggles between stop and
            // play.
            doOnPlayRequested = { isPlaying ->
                if (isPlaying) onStopRequested() else onPlayRequested()
            }
            doOnNext = { fromUser: Boolean ->
                (activity as RLActivity).lessonService?.playNextAudio(fromUser, true)
            }
            doOnPrevious = { fromUser: Boolean ->
                (activity as RLActivity).lessonService?.playPreviousAudio(fromUser, true)
            }
            doOnText = {}
        }

        // An index of 0 or -1 resets the bar to its paused look; the non-null assertion means a
        // null value posted here throws.
        rlActivityVM.countLiveData.observe(viewLifecycleOwner, Observer { currentIndex ->
            if (currentIndex!! == 0 || currentIndex == -1) {
                binding.rlBottomBar.doOnPauseOrStop.invoke()
            }
        })
    }

    private fun bindStatsHeader() {
        with(incStatsBinding) {
            wordsText.text = buildStatsText(
                str = requireContext().getString(
                    R.string.rl_words,
                    readingExercise.rlPassage.totalWords
                )
            )
            uniqueText.text = buildStatsText(
                str = requireContext().getString(
                    R.string.rl_unique,
                    readingExercise.rlPassage.uniqueWords
                )
            )
            // The new-word count is colored blue, while the other two counts use the default
            // primary color.
            newText.text = buildStatsText(
                R.color.blue,
                context?.getString(
                    R.string.rl_new,
                    readingExercise.rlPassage.vocabs.size
                )!!
            )
        }
    }

    private fun setupViewPager() {
        binding.run {
            vpConversation.adapter = ContentQuestionsPagerAdapter(this@RLReadingQuestionFragment)
            rlContentChatTabDots.setupWithViewPager(vpConversation)

            // The range includes tabCount, but getTabAt returns null past the last tab and the
            // ?.let skips it; tab 0 is labelled read and every later tab apply.
            for (i in 0..rlContentChatTabDots.tabCount) {
                rlContentChatTabDots.getTabAt(i)?.let {
                    val textView = LayoutInflater.from(activity)
                        .inflate(R.layout.custom_tab_textview_rl, rlContentChatTabDots, false)
                    (textView as? TextView)?.text = if (i == 0) {
                        textView.context.getString(R.string.rl_read)
                    } else {
                        textView.context.getString(R.string.rl_apply)
                    }
                    it.customView = textView
                }
            }
        }

        // The answer button sets this LiveData to true, which moves the pager to the questions
        // page.
        rlActivityVM.showPopupLiveData.observe(viewLifecycleOwner, Observer {
            showQuestionsPage(it)
        })
    }

    /**
     * Re-reads guideline percentages and the hint's bottom margin from dimension resources, so
     * after a configuration change the layout follows the values for the new configuration.
     */
    private fun updateGuidelines() {
        layout?.run {
            val glStartProgress = findViewById<Guideline>(R.id.glStartProgress)
            val glEndProgress = findViewById<Guideline>(R.id.glEndProgress)

            val glStartText = findViewById<Guideline>(R.id.glStartText)
            val glEndText = findViewById<Guideline>(R.id.glEndText)

            val youCanAlsoReferText = findViewById<TextView>(R.id.tvYouCanRefer)

            // One TypedValue is reused for every read; each getValue call overwrites it before its
            // float is used.
            val outValue = TypedValue()

            context.resources.getValue(R.dimen.rl_progress_start_gl, outValue, true)
            glStartProgress.setGuidelinePercent(outValue.float)

            context.resources.getValue(R.dimen.rl_progress_end_gl, outValue, true)
            glEndProgress.setGuidelinePercent(outValue.float)

            context.resources.getValue(R.dimen.rl_reading_start_gl, outValue, true)
            glStartText.setGuidelinePercent(outValue.float)

            context.resources.getValue(R.dimen.rl_reading_end_gl, outValue, true)
            glEndText.setGuidelinePercent(outValue.float)

            context.resources.getValue(R.dimen.rl_tv_you_can_refer_marginB, outValue, true)
            val youCanAlsoReferLayoutParams = youCanAlsoReferText.layoutParams as ConstraintLayout.LayoutParams

            // The margin is applied as a pixel size and the params are set back so the view lays
            // out again.
            youCanAlsoReferLayoutParams.bottomMargin = context.resources
                .getDimensionPixelSize(R.dimen.rl_tv_you_can_refer_marginB)

            youCanAlsoReferText.layoutParams = youCanAlsoReferLayoutParams
        }

        RLItemVM.refresh()
    }

    /**
     * The order of addTransition matters: onCreate attaches listeners by index, so the fade must
     * stay at 0 and the slide set at 1. TransitionSet runs its children together by default.
     */
    private fun createContentTransition() = TransitionSet().apply {
        val fade = Fade().apply {
            addTarget(R.id.vp)
            // Only the pager fades, over 175 ms; the tab row, question count and audio controls
            // slide out instead.
            duration = 175L
        }
        val slideOuts = TransitionSet().apply {
            val slideOutTop = SlideOutLimitedTransition(Gravity.TOP).apply {
                addTarget(R.id.tab)
                addTarget(R.id.tvNumQuestions)
            }

            val slideOutBottom = SlideOutLimitedTransition(Gravity.BOTTOM).apply {
                addTarget(R.id.rlBottomBarRoot)
                addTarget(R.id.shadowViewAudioControls)
            }
            addTransition(slideOutTop)
            addTransition(slideOutBottom)
        }

        addTransition(fade)
        addTransition(slideOuts)
    }

    /**
     * Joins every sentence's target words, each followed by the passage's concatenation string,
     * into one span-carrying text. Speaker blocks are separated by a blank line, and a semibold 18
     * heading starts each block only when the passage has more than one unique speaker.
     */
    private fun buildPassageText(): SpannableStringBuilder {
        val paragraphBuilder = SpannableStringBuilder()
        val isMulti = readingExercise.rlPassage.uniqueSpeakers.size > 1
        val concatChar = readingExercise.rlPassage.concatenationChar
        readingExercise.rlPassage.speakerParagraphs.forEach {
            if (isMulti) {
                val text = SpannableString(
                    requireActivity().getString(R.string.speaker_no_reading, it.speakerNum)
                )
                text.setSpan(
                    TypestyleSpan(R.font.proximanova_semibold, 18),
                    0,
                    text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                paragraphBuilder.append(text)
            }
            it.paragraphs.forEach { paragraph ->
                paragraph.forEach {
                    it.target.forEach {
                        paragraphBuilder.append(it.buildDisplaySpan(requireActivity()))
                    }
                    paragraphBuilder.append(concatChar)
                }
            }
            paragraphBuilder.append("\n\n")
        }
        // Drops the trailing separator, so blocks A and B give "A\n\nB". The subSequence of a
        // SpannableStringBuilder is itself one, so the cast holds and the spans survive.
        return paragraphBuilder.removeSuffix("\n\n") as SpannableStringBuilder
    }

    private fun updateTextGravity(lineText: SpannableStringBuilder) {
        // requiresBidi is true when the text has any characters that need bidirectional handling,
        // such as Arabic or Hebrew.
        val isRtlText = Bidi
            .requiresBidi(lineText.toString().toCharArray(), 0, lineText.length)

        // An RTL passage with a non-English target dialect is right-aligned; any other case is
        // left-aligned.
        if (isRtlText && !readingExercise.hasEnglishTargetDialect) {
            mainTextView.gravity = Gravity.RIGHT
        } else {
            mainTextView.gravity = Gravity.LEFT
        }
    }
    private fun cancelProgressTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }

    private fun enableAudioProgressUpdates() {
        // Cancels any earlier timer first, so no more than one polling timer exists at a time.
        progressTimer?.cancel()
        progressTimer = Timer().apply {
            // Fires immediately and then every 125 ms at a fixed rate until cancelled, either when
            // a popup opens or in onDestroyView.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    binding.rlBottomBar.post {
                        updateProgress()
                    }
                }
            }, 0L, 125L)
        }
    }

    /**
     * Registered on every onResume and again when the service connects; the safe call does nothing
     * while lessonService is still null.
     */
    private fun registerAudioListener(){
        (activity as RLActivity).lessonService?.setAudioListener(object : LessonService.AudioListener {
            override fun onSpeechText(index: Int, text: String?) {
                // The service index is zero-based and the bar's is one-based, so index 0 shows as
                // 1.
                binding.rlBottomBar.currentIndex = index + 1
                rlActivityVM.coreExercise?.onAudioStarted()
            }

            override fun onAudioIndexChanged(index: Int) {
            }

            override fun onSequenceAdvanced() {
                rlActivityVM.coreExercise?.onAudioStopped()
            }

            // Resets the screen flag, the playing flag and the bar the same way a stop does,
            // without stopping the service.
            override fun onSequenceFinished() {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                rlActivityVM.completedLiveData.value = false
                binding.rlBottomBar.doOnPauseOrStop.invoke()
                rlActivityVM.coreExercise?.onAudioStopped()
            }

            @SuppressLint("SyntheticAccessor")
            override fun onSequenceLoaded(
                indexCount: Int,
                totalAudioDuration: Int
            ) {
                // Progress polling starts only once a sequence has loaded and the bar knows its
                // maximums.
                binding.rlBottomBar.maxIndex = indexCount
                binding.rlBottomBar.setProgressMax(totalAudioDuration)
                enableAudioProgressUpdates()
            }
        })

    }

    //region FragmentLifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependency injection must run before anything in the view setup uses injected members.
        MangoApp.mangoAppComponent.injectRLReadingQuestionFragment(this)
        // Once the transition starts, the controls are hidden at the start of the fade and shown
        // again at the start of the slides.
        enterTransition = createContentTransition().apply {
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Holds the enter transition until onViewCreated starts it, so it runs against a fully
        // inflated view.
        postponeEnterTransition()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rl_content_question, container, false)
        rlActivityVM = ViewModelProvider(requireActivity()).get(RLActivityVM::class.java)
        // The exercise must be a ReadingExercise or this cast throws.
        readingExercise = (rlActivityVM.exercise as ReadingExercise)
        setupViewPager()
        setupBottomBar()
        // Each posted word and position opens the phonetic popup; a null value is ignored.
        rlActivityVM.vocabLiveData.observe(viewLifecycleOwner, Observer {
            onPhoneticRequested(it)
        })


        // Re-registers the audio listener once the service connection reports true.
        rlActivityVM.serviceConnectedLiveData.observe(viewLifecycleOwner,
            Observer {
                onAutoPlayChanged(it)
            })

        return binding.root
    }

    /**
     * Called from outside with the read page's layout; binds the stats header, click handlers,
     * passage text and popup handler to that layout.
     */
    fun setupContentView(layout: ConstraintLayout) {
        this.layout = layout

        // The include must be present in this layout, because the non-null assertion throws
        // otherwise.
        incStatsBinding = DataBindingUtil.bind(layout.findViewById(R.id.fragmentReading_includeStatsHeader))!!
        layout.findViewById<Button>(R.id.btnAnswer).setOnClickListener {
            this.onAnswerButtonClicked()
        }
        layout.findViewById<ImageView>(R.id.ivNewIcon).setOnClickListener {
            this.onNewWordButtonClick()
        }
        layout.findViewById<TextView>(R.id.tvNew).setOnClickListener {
            this.onNewWordButtonClick()
        }
        bindStatsHeader()

        mainTextView = layout.findViewById(R.id.tvMainText)
        phoneticHolder = layout.findViewById(R.id.phoneticholder)
        val passageText = buildPassageText()
        // Gravity is chosen from the built text before it is assigned, so the first layout is
        // already aligned.
        updateTextGravity(passageText)
        mainTextView.text = passageText
        // Taps on word spans go through this movement method, which holds the shared view model
        // and the popup holder.
        mainTextView.movementMethod = RLLinkMovementMethod(rlActivityVM, phoneticHolder)

        phoneticPopupHandler = PhoneticPopupHandler(
            binding.includePhonetic,
            layout.findViewById<View>(R.id.tvMainTextScrollView),
            binding.rlBottomBar,
            {
                // On popup dismissal, progress polling restarts because opening the popup
                // cancelled it, and playback resumes only if it was running when the popup opened.
                rlActivityVM.popupGenerator.dismiss(true)
                enableAudioProgressUpdates()

                if (audioPlaying) {
                    onPlayRequested()
                }
            },
            rlActivityVM.exercise!!.directoryPath,
            readingExercise.rlPassage.vocabs
        )
    }

    override fun onDestroyView() {
        // The timer is cancelled first so no further tick posts to the binding while the view is
        // torn down.
        cancelProgressTimer()
        stopAudioPlayback()
        super.onDestroyView()
    }

    /**
     * Fills the questions page list from the passage's questions; the adapter also gets the shared
     * view model.
     */
    fun setupRecyclerView(layout: ConstraintLayout) {
        layout.findViewById<RecyclerView>(R.id.rv).run {
            itemAnimator = QuestionsItemAnimator()
            addItemDecoration(MarginItemDecoration(requireContext(), 16f, false))
            adapter = RLQuestionsAdapter(
                readingExercise.rlPassage.questions,
                rlActivityVM
            )
            layoutManager = LinearLayoutManager(activity)
        }

    }

    override fun onResume() {
        super.onResume()
        registerAudioListener()
    }

    fun showControls() {
        binding.run {
            rlBottomBar.visibility = View.VISIBLE
            rlContentChatTabDots.visibility = View.VISIBLE
            rootQuestionBG.visibility = View.VISIBLE
            tvSoundPrompt.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Releases the enter transition postponed in onCreateView.
        startPostponedEnterTransition()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines()
        // Posted so the repositioning runs after the text has been laid out again with the new
        // guidelines.
        layout?.post {
            shouldScrollToHighlightedSpan(rlActivityVM.popupGenerator.rlWordSpan)
        }
    }

    fun hideControls() {
        binding.run {
            rlBottomBar.visibility = View.INVISIBLE
            rlContentChatTabDots.visibility = View.INVISIBLE
            rootQuestionBG.visibility = View.INVISIBLE
            tvSoundPrompt.visibility = View.INVISIBLE
        }
    }

    private fun updateProgress() {
        setBarProgress()
    }

    /**
     * Uses the service's playerDuration value as the bar's current progress, or 0 while no service
     * is bound.
     */
    private fun setBarProgress() {

        if (activity is RLActivity) {
            binding.rlBottomBar
                .setProgress(
                    (activity as RLActivity).lessonService?.playerDuration ?: 0)
        }

    }

    //endregion

    //region ViewListeners
    private fun onPhoneticRequested(wordAndPosition: Pair<Word, Int>?) {
        // Opening a popup stops polling, records whether audio was playing, shows the word, calls
        // resumeIfPaused on the service, and puts the bar in its paused look with input disabled.
        wordAndPosition?.let {
            cancelProgressTimer()
            audioPlaying = rlActivityVM.completedLiveData.value ?: false
            phoneticPopupHandler?.showWord(wordAndPosition.first, wordAndPosition.second)
            (activity as RLActivity).lessonService?.resumeIfPaused()
            binding.rlBottomBar.doOnPauseOrStop.invoke()
            binding.rlBottomBar.isEnabled = false
        }
    }

    private fun onPlayRequested() {
        startAudioPlayback()
    }

    private fun onStopRequested() {
        stopAudioPlayback()
    }

    private fun onAutoPlayChanged(enabled: Boolean?) {
        // Only true registers the listener; false or null changes nothing.
        if (enabled == true) registerAudioListener()
    }

    private fun onAnswerButtonClicked(){
        rlActivityVM.showPopupLiveData.value = true
    }
    /**
     * When a word span is highlighted, the popup is dismissed and rebuilt on the next frame so it
     * matches the text's current line positions.
     */
    private fun shouldScrollToHighlightedSpan(wordSpan: RLWordSpan?){
        wordSpan?.let { span ->
            rlActivityVM.popupGenerator.dismiss(false)
            mainTextView.post {
                showPhoneticPopup(span)
            }
        }
    }
    private fun showPhoneticPopup(wordSpan: RLWordSpan) {
        val tvLayout =  mainTextView.layout
        val tvText = mainTextView.text
        val tvPaint = mainTextView.paint

        // Splits the highlighted span's stored offsets into phonetic positions from the TextView's
        // current layout and paint, so it needs a laid-out mainTextView.
        val positions = RLLinkMovementMethod.splitIntoPhoneticPositions(
            layout = tvLayout,
            buffer = tvText,
            paint = tvPaint,
            spanOffStart = rlActivityVM.popupGenerator.spanOffStart,
            spanOffEnd = rlActivityVM.popupGenerator.spanOffEnd
        )

        rlActivityVM.popupGenerator.showPhoneticPositions(
            rlWordSpan = wordSpan,
            rlPhoneticPositions = positions,
            phoneticViewParent = phoneticHolder,
            spanOffStart = rlActivityVM.popupGenerator.spanOffStart,
            spanOffEnd = rlActivityVM.popupGenerator.spanOffEnd
        )

        // convert the first position's bounds to root view coordinates
        val outerRect = Rect(positions.first().bounds)
        (mainTextView.rootView as ViewGroup).offsetDescendantRectToMyCoords(phoneticHolder, outerRect)


    }

    private fun onNewWordButtonClick() {
        // Signals the activity through closeLiveData and stops the audio.
        rlActivityVM.closeLiveData.value = true
        stopAudioPlayback()
    }

    private fun showQuestionsPage(show: Boolean?) {
        // Only true moves to page 1; false or null leaves the current page.
        if (show == true) {
            binding.vpConversation.currentItem = 1
        }
    }

    //endregion

    companion object
}
