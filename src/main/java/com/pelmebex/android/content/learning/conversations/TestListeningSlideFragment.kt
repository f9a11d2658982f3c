/*
 * Runs a listening-test slide: the learner first sees only an audio waveform and a listen button,
 * and the transcript, literal-translation switch and slide buttons are revealed after the
 * pronounce button is pressed, or when the view is rebuilt for the current slide with state 2.
 * Both view models are shared with the base fragment: slidesFragmentVM.state and displayMode
 * survive view recreation, and slidesActivityVM.errorMessage carries whatever text the host shows
 * for the slide. hideSlideViews and showSlideViews are the two view layouts, and every reset path
 * (advancing, idling, hiding, losing visibility) goes back through hideSlideViews.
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
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.pelmebex.android.R
import com.pelmebex.android.content.data.lessons.joinBodyText
import com.pelmebex.android.databinding.FragmentSlideListeningBinding
import com.pelmebex.android.ui.spans.ConversationsLinkMovementMethod
import com.pelmebex.android.ui.widgets.soundVisualizer.AudioDecoder

class TestListeningSlideFragment : SlideFragment() {

    lateinit var binding: FragmentSlideListeningBinding
    /**
     * Built in onCreateView from the slide, so setLiteralMode, the recording calls and onResume
     * need onCreateView to have run first.
     */
    private lateinit var presentationSlideWordSpanBuilder: PresentationSlideWordSpanBuilder

    private lateinit var conversationsLinkMovementMethod: ConversationsLinkMovementMethod

    /**
     * Passing true stores displayMode 1 and shows the target and understood texts; passing false
     * stores 0 and shows the two literal texts, so displayMode 0 always means the literal pair is
     * on screen.
     */
    private fun setLiteralMode(on: Boolean) {
        if (on) {
            slidesFragmentVM.displayMode = 1
            binding.textContent.tvTop.text = presentationSlideWordSpanBuilder.targetText
            binding.textContent.tvBottom.text = presentationSlideWordSpanBuilder.understoodText
        } else {
            slidesFragmentVM.displayMode = 0
            binding.textContent.tvTop.text = presentationSlideWordSpanBuilder.literalTargetText
            binding.textContent.tvBottom.text = presentationSlideWordSpanBuilder.literalText
        }
    }

    /**
     * The waveform is filled to max so the whole clip draws as already played until new progress
     * arrives through the targetProgress observer.
     */
    private fun hideSlideViews() {
        binding.textContent.tvTop.visibility = View.INVISIBLE
        binding.textContent.tvBottom.visibility = View.INVISIBLE
        binding.textContent.msvLiteralToggle.visibility = View.INVISIBLE

        binding.buttonsContent.slideButtons.visibility = View.GONE

        binding.waveform.rootLayout.visibility = View.VISIBLE
        binding.waveform.visualizerView.progress = binding.waveform.visualizerView.max

        binding.listenButton.visibility = View.VISIBLE
    }

    private fun showSlideViews() {
        // Animates the swap from the waveform layout to the transcript layout instead of jumping.
        androidx.transition.TransitionManager.beginDelayedTransition(binding.rootLayout)
        binding.textContent.tvTop.visibility = TextView.VISIBLE
        binding.textContent.tvBottom.visibility = TextView.VISIBLE

        binding.buttonsContent.slideButtons.visibility = View.VISIBLE

        binding.waveform.rootLayout.visibility = View.INVISIBLE

        binding.listenButton.visibility = View.GONE

        // The literal switch appears only when the slide has literal body parts, matching the
        // guard that wires its listener in onCreateView.
        if (binding.slide?.line?.literal?.bodyParts != null) {
            binding.textContent.msvLiteralToggle.visibility = View.VISIBLE
        }

    }

    /**
     * Called from the waveform's pronounce button.
     */
    private fun handleUnderstood() {
        slidesFragmentVM.finishedData.value = true
        slidesFragmentVM.audioSequenceData.value = null

        // The understood text and audio are shown only on the first reveal; once state is 2 a
        // second press just shows the views again without replaying.
        if (slidesFragmentVM.state != 2) {
            slidesActivityVM.lesson.slides[slideNum].line?.understood?.let { understood ->
                slidesActivityVM.errorMessage.value = understood.bodyParts?.joinBodyText()
                playAudio(understood.audioFile!!)
            }
            slidesFragmentVM.state = 2
        }

        showSlideViews()
    }

    /**
     * Views are hidden before the base class moves on, so this slide is back in its waveform
     * layout if the user returns.
     */
    override fun advanceSlide() {
        hideSlideViews()
        super.advanceSlide()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_slide_listening, container, false)

        val slide = slidesActivityVM.lesson.slides[slideNum]
        binding.slide = slide

        // Passes the target clip's duration to updateMaxDurations and puts the target text in
        // errorMessage; the waveform's max and progress then come back through the targetMax and
        // targetProgress observers.
        binding.listenButton.setOnClickListener {
            slidesFragmentVM.updateMaxDurations(slidesActivityVM.lessonService!!
                    .getAudioDuration(binding.slide!!.line!!.target!!.audioFile!!, true))

            slidesActivityVM.errorMessage.value = slidesActivityVM.lesson.slides[slideNum].line?.target?.bodyParts?.joinBodyText()
        }

        binding.buttonsContent.ivPlayAudio.apply {
            setOnClickListener {
                // Playing the target by hand counts as revealing the slide (state 2), so a rebuilt
                // view for this slide opens with the transcript showing.
                playAudio(slidesActivityVM.lesson.slides[slideNum].line!!.target!!.audioFile!!)
                slidesFragmentVM.state = 2

                slidesActivityVM.errorMessage.value = slidesActivityVM.lesson.slides[slideNum].line?.target?.bodyParts?.joinBodyText()
            }
            setOnLongClickListener {
                val rect = Rect()
                // The popup is anchored on the button's on-screen bounds, which
                // getGlobalVisibleRect writes into rect.
                this.getGlobalVisibleRect(rect)
                showPhoneticPopup(rect)
                true
            }

            // Returning false lets the click and long-click listeners still fire; lifting the
            // finger or a cancelled touch dismisses the phonetic popup.
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> slidesActivityVM.popupGenerator.dismiss(true)
                }
                false
            }
        }

        // it.apply adds nothing; the transition and startRecording run the same without it.
        binding.buttonsContent.ivVCTool.setOnClickListener {
            it.apply {
                TransitionManager.beginDelayedTransition(binding.rootLayout)
                startRecording(binding.slide!!.line!!.target!!.audioFile!!, presentationSlideWordSpanBuilder.targetText, binding.root.id)
            }
        }
        binding.buttonsContent.ivReplay.setOnClickListener {
            setIdleState()
            beginPlayback()
        }

        // Only a resumed fragment writes the sequence text, so neighbouring pages kept alive by
        // the pager don't overwrite the message.
        slidesFragmentVM.audioSequenceData.observe(viewLifecycleOwner, Observer { data ->
            if (isResumed)
                slidesActivityVM.errorMessage.value = data?.text
        })
        slidesFragmentVM.targetMax.observe(viewLifecycleOwner, Observer { max ->
            if (isCurrentSlide()) {
                binding.waveform.visualizerView.max = max
            }
        })
        slidesFragmentVM.targetProgress.observe(viewLifecycleOwner, Observer { max ->
            if (isCurrentSlide()) {
                binding.waveform.visualizerView.progress = max
            }
        })

        conversationsLinkMovementMethod = ConversationsLinkMovementMethod(slidesActivityVM)
        presentationSlideWordSpanBuilder = PresentationSlideWordSpanBuilder(binding.root.context,
                slide)
        with(binding) {
            textContent.tvBottom.text = presentationSlideWordSpanBuilder.understoodText
            textContent.tvTop.text = presentationSlideWordSpanBuilder.targetText
            textContent.tvTop.movementMethod = conversationsLinkMovementMethod
        }

        // Posted so the waveform is decoded after layout, when measuredWidth holds the real pixel
        // width the decoder needs.
        binding.waveform.visualizerView.post {
            AudioDecoder.loadWaveform(slidesActivityVM.lesson.directoryPath + binding.slide!!.line!!.target!!.audioFile!!,
                    binding.waveform.visualizerView.measuredWidth) { data ->
                binding.waveform.visualizerView.data = data
                // After the waveform data loads, progress is set to max again so the new data also
                // draws as fully played.
                binding.waveform.visualizerView.progress = binding.waveform.visualizerView.max
            }
        }
        binding.waveform.pronounceButton.setOnClickListener {
            handleUnderstood()
        }

        // Empty metadata lists are skipped, so populateMetaData only runs when there is at least
        // one entry.
        binding.slide?.line?.metaData?.takeIf { it.isNotEmpty() }?.let { metaData ->
            populateMetaData(binding.textContent.fblMetaData, metaData, slidesActivityVM.dismissed)
        }

        slide.line?.literal?.bodyParts?.let {
            binding.textContent.msvLiteralToggle.setOnSwitchListener { isOn, view ->
                if (view.id == R.id.msvLiteralToggle) {
                    setLiteralMode(isOn)
                }
            }
            // displayMode 0 is the literal mode, so the switch is flipped to match and the literal
            // texts replace the defaults set above.
            if (slidesFragmentVM.displayMode == 0) {
                binding.textContent.msvLiteralToggle.toggle()
                setLiteralMode(false)
            }
        }

        // The transcript layout shows only for the current slide once state is 2; any other slide
        // starts in the waveform layout.
        if (isCurrentSlide() && slidesFragmentVM.state == 2) {
            showSlideViews()
        } else {
            hideSlideViews()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The paused flag is cleared before recording restarts, so a later resume doesn't start it
        // a second time.
        if (slidesActivityVM.paused && isCurrentSlide()) {
            slidesActivityVM.paused = false
            startRecording(binding.slide!!.line!!.target!!.audioFile!!, presentationSlideWordSpanBuilder.targetText, binding.root.id)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The pager can call this before onCreateView, when binding is not yet set; the
        // isInitialized check prevents an exception then.
        if (this::binding.isInitialized && !isVisibleToUser) {
            hideSlideViews()
        }
    }

    fun showPhoneticPopup(rect: Rect) {
        playAudio(slidesActivityVM.lesson.slides[slideNum].line!!.target!!.audioFile!!)

        slidesActivityVM.errorMessage.value = slidesActivityVM.lesson.slides[slideNum].line?.target?.bodyParts?.joinBodyText()

        // No popup appears without phonetic text, but the audio still plays, the message is still
        // set and state still becomes 2.
        slidesActivityVM.lesson.slides[slideNum].line?.target?.phonetic?.let {
            slidesActivityVM.popupGenerator.show(it, ContextCompat.getColor(binding.root.context, R.color.black),
                    rect, binding.root.rootView as ViewGroup, false, 4000L, false)
        }
        slidesFragmentVM.state = 2
    }

    override fun onExerciseStarted() {
        slidesActivityVM.errorMessage.value = null
    }

    override fun beginPlayback() {
        // State 1 is set while the default slide audio plays; state 2 is set once the slide is
        // revealed or the target is played.
        slidesFragmentVM.state = 1
        slidesActivityVM.lessonService!!.playSlideDefault(true)
    }

    override fun setIdleState() {
        super.setIdleState()
        hideSlideViews()
    }

    override fun onHidden() {
        // If the literal pair is showing on the current slide, the normal texts and displayMode 1
        // are restored and the switch is flipped to match, so the slide reopens in normal mode.
        if (slidesFragmentVM.displayMode == 0 && isCurrentSlide()) {
            setLiteralMode(true)
            binding.textContent.msvLiteralToggle.toggle()
        }
        hideSlideViews()
    }
}
