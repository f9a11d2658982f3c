/*
 * Runs a quiz-style lesson slide: the understood text is shown first, and the target text and
 * answer controls stay hidden behind a show-answer button and a countdown timer. Pressing the
 * button sets finishedData to true. The finishedData observer then calls startPlayback, which
 * reveals the answer and plays the target audio, and clearAudioSequence starts the timer progress
 * afterwards. Shared state sits in slidesFragmentVM (state, displayMode, testSlideProgress and the
 * LiveData values) and slidesActivityVM (lesson, errorMessage, popupGenerator). Observers and
 * listeners are set up in onCreateView and route to companion functions that receive the fragment
 * explicitly.
 */
package com.pelmebex.android.content.learning.conversations

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.pelmebex.android.R
import com.pelmebex.android.content.data.lessons.SlideUtil
import com.pelmebex.android.content.data.lessons.joinBodyText
import com.pelmebex.android.databinding.FragmentSlideTestPresentationBinding
import com.pelmebex.android.ui.spans.ConversationsLinkMovementMethod

class TestSlideFragment: SlideFragment() {

    /**
     * Assigned in onCreateView; setUserVisibleHint checks isInitialized because that callback can
     * arrive before the view exists.
     */
    lateinit var binding: FragmentSlideTestPresentationBinding
    private lateinit var presentationSlideWordSpanBuilder: PresentationSlideWordSpanBuilder
    private var isCriticalThinking = false
    private lateinit var conversationsLinkMovementMethod: ConversationsLinkMovementMethod
    /**
     * Mirrors the latest value passed to updateTimerState; resetTimerViews and clearAudioSequence
     * only touch the timer's enabled state while it is true.
     */
    private var timerEnabled = true

    /**
     * Recomputes the timer duration for this slide and hides the answer before the base class
     * moves on, so the next display starts from the question state.
     */
    override fun advanceSlide() {
        updateTimerDuration()
        resetTimerViews()
        super.advanceSlide()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The layout is inflated locally and then kept in the field so that later callbacks can
        // reach the views.
        val binding: FragmentSlideTestPresentationBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_slide_test_presentation, container, false)
        this.binding = binding
        val slide = slidesActivityVM.lesson.slides[slideNum]
        binding.slide = slide
        isCriticalThinking = slide.subtype == "critical_thinking"
        // Needs binding to be assigned already, because updateTimerState writes to binding.timer.
        updateTimerState(slidesActivityVM.sharedPreferencesUtil.isQuizTimerEnabled())
        binding.timer.setOnClickListener { onTimerClicked(this, it) }
        binding.timer.paused = slidesFragmentVM.testSlideProgress.isPaused()
        binding.buttons.answerControls.visibility = View.GONE
        // When the answer was already requested and this is the visible slide, for example after
        // the view is rebuilt, the answer views are shown at once instead of the button and timer.
        if (slidesFragmentVM.finishedData.value == true
                && isCurrentSlide()) {
            showTimerViews()
        }

        // The observers are bound to the view lifecycle, so they are dropped with the view and
        // registered again with the next one; LiveData hands each new observer the latest value.
        slidesFragmentVM.finishedData.observe(viewLifecycleOwner) { onPausedChanged(this, it) }
        slidesFragmentVM.percentData.observe(viewLifecycleOwner) { onProgressChanged(this, it) }
        slidesFragmentVM.audioSequenceData.observe(viewLifecycleOwner) { onAudioSequenceChanged(this, it) }

        conversationsLinkMovementMethod = ConversationsLinkMovementMethod(slidesActivityVM)
        binding.contentText.tvBottom.movementMethod = conversationsLinkMovementMethod

        binding.btnShowAnswer.setOnClickListener { onStartClick(this, it) }

        val context = binding.root.context
        presentationSlideWordSpanBuilder = PresentationSlideWordSpanBuilder(context, slide)
        binding.contentText.tvTop.text = presentationSlideWordSpanBuilder.understoodText
        binding.contentText.tvBottom.text = presentationSlideWordSpanBuilder.targetText

        binding.buttons.ivPlayAudio.setOnClickListener { onPlayClick(this, it) }
        val slidesButton = binding.buttons.ivPlayAudio
        // A long press on the play button shows the phonetic popup anchored to the button's
        // on-screen bounds, and the touch listener dismisses it when the finger lifts.
        val longClickListener = View.OnLongClickListener { onImageLongClicked(slidesButton, this, it) }
        slidesButton.setOnLongClickListener(longClickListener)
        slidesButton.setOnTouchListener { view, event -> onTimerTouched(this, view, event) }
        // Set Repeat button click listener
        binding.buttons.replayButton.setOnClickListener { onReplayClick(this, it) }
        binding.buttons.resetButton.setOnClickListener { onResetButtonClick(this, it) }

        val line = slide.line
        val literal = line?.literal
        // The literal switch is offered only when the slide's line has a literal with body parts.
        val bodyParts = if (line != null && literal != null) {
            literal.bodyParts
        } else {
            null
        }
        if (bodyParts != null) {
            binding.contentText.msvLiteralToggle.setOnSwitchListener { on, view -> onLiteralToggle(this, on, view) }
            binding.contentText.msvLiteralToggle.visibility = View.VISIBLE
            // displayMode 0 is kept in the view model and means literal text is shown, so a
            // rebuilt view flips the switch and shows literal text again.
            if (slidesFragmentVM.displayMode == 0) {
                binding.contentText.msvLiteralToggle.toggle()
                showLiteralText(false)
            }
        }
        // An empty metadata list is turned into null so that populateMetaData runs only when there
        // is something to show.
        val populatedList = this.binding.slide?.line?.metaData?.let {
            if (it.isNotEmpty()) {
                it
            } else {
                null
            }
        }
        populatedList?.let {
            SlideFragment.populateMetaData(this.binding.contentText.fblMetaData, it, slidesActivityVM.dismissed)
        }
        return this.binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each continueEnabled value is applied as the timer-enabled flag. The observer is tied to
        // the view's lifecycle, not the fragment's.
        slidesActivityVM.continueEnabled.observe(viewLifecycleOwner) { onTimerEnabledChanged(this, it) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Leaving view resets the slide to its question state; becoming visible changes nothing
        // here.
        if (this::binding.isInitialized) {
            if (!isVisibleToUser) {
                resetTimerViews()
            }
        }
    }

    /**
     * The flag works in reverse of its name: true shows understood and target text and sets
     * displayMode 1, while false shows the literal pair and sets displayMode 0.
     */
    private fun showLiteralText(showLiteral: Boolean) {
        if (showLiteral) {
            slidesFragmentVM.displayMode = 1
            binding.contentText.tvTop.text = presentationSlideWordSpanBuilder.understoodText
            binding.contentText.tvBottom.text = presentationSlideWordSpanBuilder.targetText
        } else {
            slidesFragmentVM.displayMode = 0
            binding.contentText.tvTop.text = presentationSlideWordSpanBuilder.literalText
            binding.contentText.tvBottom.text = presentationSlideWordSpanBuilder.literalTargetText
        }
    }

    /**
     * Returns the slide fully to its unanswered state: views reset, finishedData false, progress
     * reset, and the timer description back to the pause wording.
     */
    private fun resetTimer() {
        resetTimerViews()
        slidesFragmentVM.finishedData.setValue(false)
        slidesFragmentVM.testSlideProgress.reset()
        binding.timer.contentDescription = getString(R.string.cd_pause_timer)
    }

    private fun resetTimerViews() {
        binding.contentText.tvBottom.visibility = View.GONE
        binding.buttons.answerControls.visibility = View.GONE
        binding.btnShowAnswer.visibility = View.VISIBLE
        // The timer is greyed out but keeps its colour only while timing is on; when timing is
        // off, updateTimerState has already disabled it without colour.
        if (timerEnabled) {
            binding.timer.setEnabledAndKeepColor(false, true)
        }
        binding.timer.visibility = View.VISIBLE
        binding.timer.paused = false
    }

    private fun showTimerViews() {
        binding.contentText.tvBottom.visibility = View.VISIBLE
        binding.buttons.answerControls.visibility = View.VISIBLE
        binding.btnShowAnswer.visibility = View.GONE
        binding.timer.visibility = View.GONE
    }

    /**
     * When enabled, the timer is clickable only while the progress is not stopped. When disabled,
     * the percent is zeroed, the progress is reset and the timer is unpaused and shown without
     * colour.
     */
    private fun updateTimerState(timerEnabled: Boolean) {
        this.timerEnabled = timerEnabled
        if (timerEnabled) {
            binding.timer.setEnabledAndKeepColor(!slidesFragmentVM.testSlideProgress.isStopped(), true)
        } else {
            slidesFragmentVM.percentData.setValue(0f)
            slidesFragmentVM.testSlideProgress.reset()
            binding.timer.setEnabledAndKeepColor(false, false)
            binding.timer.paused = false
        }
        // The timer is forced visible unless state is 2, the value written by startPlayback,
        // showPhoneticPopup and onPlayClick.
        if (slidesFragmentVM.state != 2) {
            binding.timer.visibility = View.VISIBLE
        }
    }

    /**
     * The duration depends on the slide and the lesson directory path, so it is recalculated on
     * every advance rather than cached.
     */
    private fun updateTimerDuration() {
        val duration = SlideUtil.calculateSlideDuration(
                slidesActivityVM.lesson.slides[slideNum],
                slidesActivityVM.lesson.directoryPath)
        slidesFragmentVM.testSlideProgress.setDuration(duration)
    }

    /**
     * Sets state to 2 first, so the finishedData observer will not start playback a second time.
     * It then reveals the answer, clears any previous audio sequence, shows the joined target
     * text, and plays the target audio. The !! chain throws if the line, target or audio file is
     * null.
     */
    private fun startPlayback() {
        slidesFragmentVM.state = 2
        showTimerViews()
        slidesFragmentVM.testSlideProgress.reset()
        slidesFragmentVM.audioSequenceData.setValue(null)
        slidesActivityVM.errorMessage.setValue(slidesActivityVM.lesson.slides[slideNum].line?.target?.bodyParts?.joinBodyText())
        val audioFileNames = slidesActivityVM.lesson.slides[slideNum].line!!.target!!.audioFile!!
        playAudio(audioFileNames)
    }

    private fun announceTimerStarted() {
        slidesFragmentVM.testSlideProgress.start()
        binding.timer.announceForAccessibility(getString(R.string.timer_started))
    }

    /**
     * Runs when the audio sequence ends: the countdown starts only when timing is on, and the
     * displayed text is cleared either way.
     */
    override fun clearAudioSequence() {
        super.clearAudioSequence()
        if (timerEnabled) {
            announceTimerStarted()
            binding.timer.isEnabled = true
        }
        slidesActivityVM.errorMessage.setValue(null)
    }

    /**
     * Plays the target audio, shows its text, and, when a phonetic string exists, shows it in
     * black at rect over the root view for 4000 ms; state 2 then keeps updateTimerState from
     * re-showing the timer.
     */
    fun showPhoneticPopup(rect: Rect) {
        val phoneticLine = slidesActivityVM.lesson.slides[slideNum].line!!.target!!.audioFile!!
        playAudio(phoneticLine)
        slidesActivityVM.errorMessage.setValue(slidesActivityVM.lesson.slides[slideNum].line?.target?.bodyParts?.joinBodyText())
        slidesActivityVM.lesson.slides[slideNum].line?.target?.phonetic?.let { phonetic ->
            slidesActivityVM.popupGenerator.show(phonetic, ContextCompat.getColor(binding.root.context, R.color.black), rect, binding.root.rootView as ViewGroup, false, 4000L, false)
        }
        slidesFragmentVM.state = 2
    }

    override fun onExerciseStarted() {
        slidesActivityVM.errorMessage.setValue(null)
    }

    /**
     * After the base idle handling, the timer, finishedData and progress are all reset.
     */
    override fun setIdleState() {
        super.setIdleState()
        resetTimer()
    }

    override fun onResume() {
        super.onResume()
        // The paused flag is consumed only by the visible slide, which clears it and restarts
        // recording with the target audio and target text.
        if (slidesActivityVM.paused && isCurrentSlide()) {
            slidesActivityVM.paused = false
            with(this.binding) {
                startRecording(slide!!.line!!.target!!.audioFile!!, presentationSlideWordSpanBuilder.targetText, root.id)
            }
        }
    }

    override fun onHidden() {
        // Before the slide is hidden, literal mode is switched back to understood and target text
        // and the switch is flipped to match, so displayMode becomes 1.
        if (slidesFragmentVM.displayMode == 0 && isCurrentSlide()) {
            showLiteralText(true)
            binding.contentText.msvLiteralToggle.toggle()
        }
        resetTimerViews()
    }

    companion object {

        private fun onTimerEnabledChanged(fragment: TestSlideFragment, timerEnabled: Boolean) {
            fragment.updateTimerState(timerEnabled)
        }

        private fun onTimerClicked(fragment: TestSlideFragment, view: View) {
            // Pausing is toggled only while timing is on and the progress is not stopped; the
            // description below is updated in every case.
            if (fragment.timerEnabled && !fragment.slidesFragmentVM.testSlideProgress.isStopped()) {
                fragment.binding.timer.paused = fragment.slidesFragmentVM.testSlideProgress.togglePause()
            }
            // Announce using content description
            fragment.binding.timer.contentDescription = if (fragment.binding.timer.paused) {
                fragment.getString(R.string.cd_start_timer)
            } else {
                fragment.getString(R.string.cd_pause_timer)
            }
        }

        private fun onReplayClick(fragment: TestSlideFragment, view: View) {
            // Animates the layout change that recording causes, then restarts recording with the
            // same audio and text as onResume.
            TransitionManager.beginDelayedTransition(fragment.binding.root as ViewGroup)
            with(fragment.binding) {
                fragment.startRecording(slide!!.line!!.target!!.audioFile!!, fragment.presentationSlideWordSpanBuilder.targetText, root.id)
            }
        }

        /**
         * setIdleState resets everything, including finishedData, before beginPlayback; the
         * progress is reset once more after playback begins.
         */
        private fun onResetButtonClick(fragment: TestSlideFragment, view: View) {
            fragment.setIdleState()
            fragment.beginPlayback()
            fragment.slidesFragmentVM.testSlideProgress.reset()
        }

        private fun onLiteralToggle(fragment: TestSlideFragment, on: Boolean, view: View) {
            // Events from any other switch are ignored.
            if (view.id == R.id.msvLiteralToggle) {
                fragment.showLiteralText(on)
            }
        }

        private fun onPausedChanged(fragment: TestSlideFragment, paused: Boolean?) {
            if (fragment.isCurrentSlide()) {
                if (paused == true) {
                    // The view check and the state check keep a value redelivered to a new
                    // observer from starting playback again while state is already 2.
                    if (fragment.view != null && fragment.slidesFragmentVM.state != 2) {
                        fragment.startPlayback()
                    }
                }
            }
        }

        private fun onProgressChanged(fragment: TestSlideFragment, percent: Float?) {
            if (fragment.isCurrentSlide()) {
                // A null percent draws an empty timer ring.
                if (percent != null) {
                    fragment.binding.timer.setProgress(percent)
                } else {
                    fragment.binding.timer.setProgress(0f)
                }
            }
        }

        private fun onAudioSequenceChanged(fragment: TestSlideFragment, data: SlideFragmentVM.AudioSequenceData?) {
            // Text from the audio sequence is shown only by the visible, resumed slide.
            if (fragment.isCurrentSlide() && fragment.isResumed && data != null) {
                fragment.slidesActivityVM.errorMessage.setValue(data.text)
            }
        }

        private fun onStartClick(fragment: TestSlideFragment, view: View) {
            // Setting finishedData to true is all this does; the finishedData observer then starts
            // playback.
            fragment.slidesFragmentVM.finishedData.setValue(true)
        }

        private fun onImageLongClicked(imageView: ImageView, fragment: TestSlideFragment, view: View): Boolean {
            val bounds = Rect()
            imageView.getGlobalVisibleRect(bounds)
            fragment.showPhoneticPopup(bounds)
            // Returning true consumes the long press, so no click follows it.
            return true
        }

        /**
         * Lifting the finger after a long press, or a cancelled touch, dismisses the phonetic popup.
         */
        private fun onTimerTouched(fragment: TestSlideFragment, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                fragment.slidesActivityVM.popupGenerator.dismiss(true)
            }
            // Returning false leaves the event to the click and long-click listeners on the same
            // button.
            return false
        }

        /**
         * Plays the target audio and shows its text without revealing the answer; state 2 keeps
         * the timer from being forced visible.
         */
        private fun onPlayClick(fragment: TestSlideFragment, view: View) {
            val phoneticLine = fragment.slidesActivityVM.lesson.slides[fragment.slideNum].line!!.target!!.audioFile!!
            fragment.playAudio(phoneticLine)
            fragment.slidesFragmentVM.state = 2
            fragment.slidesActivityVM.errorMessage.setValue(fragment.slidesActivityVM.lesson.slides[fragment.slideNum].line?.target?.bodyParts?.joinBodyText())
        }
    }


}
