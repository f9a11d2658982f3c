/*
 * Shows a presentation slide: the slide at slideNum is bound to the layout,
 * PresentationSlideWordSpanBuilder turns its line into styled texts, and the buttons play the
 * target audio, record, play back and show phonetics. The fragment and activity view models hold
 * the shared state: displayMode picks literal or normal texts, state is set to 2 after audio
 * actions, and errorMessage gets the line's joined text. onCreateView must run before the other
 * overrides, because they read binding and the span builder.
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.pelmebex.android.R
import com.pelmebex.android.content.data.lessons.joinBodyText
import com.pelmebex.android.databinding.FragmentSlideTestPresentationBinding
import com.pelmebex.android.ui.spans.ConversationsLinkMovementMethod

class PresentationSlideFragment : SlideFragment() {

    /**
     * Assigned in onCreateView. onResume, onHidden and updateLiteralText read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSlideTestPresentationBinding
    private lateinit var presentationSlideWordSpanBuilder: PresentationSlideWordSpanBuilder
    private lateinit var conversationsLinkMovementMethod: ConversationsLinkMovementMethod

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_slide_test_presentation, container, false
        )

        val slide = slidesActivityVM.lesson.slides[slideNum]
        binding.slide = slide

        binding.contentText.tvBottom.visibility = View.VISIBLE
        binding.btnShowAnswer.visibility = View.GONE

        // Copies each audio sequence text into the activity's errorMessage; a null item clears it,
        // and updates are ignored once the fragment is no longer added.
        slidesFragmentVM.audioSequenceData.observe(viewLifecycleOwner) { data ->
            if (isAdded) {
                slidesActivityVM.errorMessage.value = data?.text
            }
        }

        conversationsLinkMovementMethod = ConversationsLinkMovementMethod(slidesActivityVM)
        presentationSlideWordSpanBuilder = PresentationSlideWordSpanBuilder(binding.root.context, slide)

        // The normal understood and target texts are shown first; the literal block below may
        // replace them.
        binding.contentText.tvTop.text = presentationSlideWordSpanBuilder.understoodText
        binding.contentText.tvBottom.text = presentationSlideWordSpanBuilder.targetText
        binding.contentText.tvBottom.movementMethod = conversationsLinkMovementMethod

        // Metadata views are filled only when the line has non-empty metadata.
        binding.slide?.line?.metaData?.let {
            if (!it.isEmpty()) {
                populateMetaData(
                    binding.contentText.fblMetaData,
                    it,
                    slidesActivityVM.dismissed
                )
            }
        }

        binding.buttons.btnPlay.apply {
            setOnClickListener {
                // These non-null assertions throw if the slide has no line, target or audio file.
                playAudio(slidesActivityVM.lesson.slides[slideNum].line!!.target!!.audioFile!!)
                slidesFragmentVM.state = 2

                slidesActivityVM.errorMessage.value = slidesActivityVM.lesson.slides[slideNum].line?.target?.bodyParts?.joinBodyText()
            }
            // Uses the button's on-screen bounds as the popup anchor; returning true consumes the
            // long press, so the click listener does not also run.
            setOnLongClickListener {
                val imageBounds = Rect()
                getGlobalVisibleRect(imageBounds)
                showPhoneticPopup(imageBounds)
                true
            }
            // Returns false so the click and long-click listeners still receive the touch. Any
            // finger lift or cancelled touch dismisses the phonetic popup.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    slidesActivityVM.popupGenerator.dismiss(true)
                }
                false
            }
        }
        binding.buttons.btnRecord.setOnClickListener {
            // Animates the layout changes that startRecording causes in the root view.
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
            startRecording(
                binding.slide!!.line!!.target!!.audioFile!!,
                presentationSlideWordSpanBuilder.targetText,
                binding.root.id
            )
        }
        binding.buttons.btnPlayback.setOnClickListener {
            beginPlayback()
        }

        // The toggle is shown and wired only when the line has literal body parts; otherwise it
        // stays as the layout leaves it.
        slide.line?.literal?.bodyParts?.let {
            binding.contentText.msvLiteralToggle.setOnSwitchListener { on, v ->
                when (v.id) {
                    R.id.msvLiteralToggle -> {
                        updateLiteralText(on)
                    }
                }
            }
            binding.contentText.msvLiteralToggle.visibility = View.VISIBLE
            // Display mode 0 shows the literal translation
            if (slidesFragmentVM.displayMode == 0) {
                // Flips the switch to match the saved mode, then shows literalText and
                // literalTargetText with displayMode kept at 0.
                binding.contentText.msvLiteralToggle.toggle()
                updateLiteralText(false)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Restarts recording only on the current slide after a pause; the flag is cleared first so
        // a second resume does not restart it again.
        if (slidesActivityVM.paused && isCurrentSlide()) {
            slidesActivityVM.paused = false
            val audioFile = binding.slide!!.line!!.target!!.audioFile!!
            startRecording(audioFile, presentationSlideWordSpanBuilder.targetText, binding.root.id)
        }
    }

    override fun clearAudioSequence() {
        super.clearAudioSequence()
        slidesFragmentVM.state = 2
    }

    override fun onExerciseStarted() {
        slidesActivityVM.errorMessage.value = null
    }

    override fun onHidden() {
        // When literal mode is on for the current slide, this restores the understood and target
        // texts, sets displayMode to 1 and flips the switch back.
        if (slidesFragmentVM.displayMode == 0
            && isCurrentSlide()) {
            updateLiteralText(true)
            binding.contentText.msvLiteralToggle.toggle()
        }
    }

    /**
     * on = true sets displayMode 1 with the normal texts; on = false sets 0 with the literal pair,
     * which is empty if the line has no literal parts.
     */
    private fun updateLiteralText(on: Boolean) {
        if (on) {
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
     * Does the same as a play click, then shows the line's phonetic text in black near bounds over
     * the root view for 4000 ms. Lines without a phonetic value get no popup.
     */
    fun showPhoneticPopup(bounds: Rect) {
        playAudio(slidesActivityVM.lesson.slides[slideNum].line!!.target!!.audioFile!!)
        slidesFragmentVM.state = 2

        slidesActivityVM.errorMessage.value = slidesActivityVM.lesson.slides[slideNum].line?.target?.bodyParts?.joinBodyText()

        slidesActivityVM.lesson.slides[slideNum].line?.target?.phonetic?.let {
            slidesActivityVM.popupGenerator.show(it,
                ContextCompat.getColor(binding.root.context, R.color.black), bounds,
                (binding.root.rootView as ViewGroup), false, 4000L, false)
        }
    }
}
