/*
 * Runs a reading slide in which the learner reveals an answer, hears the target audio and records
 * their own voice to compare against it. onCreateView builds the binding, wires the LiveData
 * observers and click and touch listeners, and then chooses between the answer view and the
 * recording view. Recording goes from the hold button to AudioRecorder, then AudioDecoder, then
 * waveformData, and finally the second visualizer. Playback passes file paths and a scroll
 * fraction to MultiAudioPlayer and hands the returned durations to the view model. State that
 * outlives the view (state, displayMode, pendingValue, the recorder and the waveform) lives in
 * slidesFragmentVM, and activity-wide text goes through slidesActivityVM.errorMessage.
 */
package com.pelmebex.android.content.learning.conversations

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager

import com.bugsnag.android.Bugsnag
import com.pelmebex.android.R
import com.pelmebex.android.content.data.lessons.joinBodyText
import com.pelmebex.android.databinding.FragmentSlideReadingBinding
import com.pelmebex.android.media.MultiAudioDuration
import com.pelmebex.android.media.MultiAudioPlayer
import com.pelmebex.android.ui.spans.ConversationsLinkMovementMethod
import com.pelmebex.android.ui.widgets.soundVisualizer.AudioDecoder
import com.pelmebex.android.ui.widgets.soundVisualizer.AudioRecorder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads slidesActivityVM, slidesFragmentVM and slideNum, which it uses but does not declare
 * itself.
 */
class TestReadingSlideFragment : SlideFragment() {

    /**
     * Set only in onCreateView; setUserVisibleHint can run before that, so it checks isInitialized
     * first.
     */
    lateinit var binding: FragmentSlideReadingBinding
    private lateinit var conversationsLinkMovementMethod: ConversationsLinkMovementMethod
    /**
     * Holds both the regular and the literal variants of the slide texts, and setLiteralMode swaps
     * between them.
     */
    private lateinit var presentationSlideWordSpanBuilder: PresentationSlideWordSpanBuilder

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment returns the root and the container attaches
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_slide_reading, container, false)

        // Setup initial variables for view
        val slide = slidesActivityVM.lesson.slides[slideNum]
        // Later handlers read binding.slide!!.line!!.target!!.audioFile!!, so every slide shown
        // here must carry a target audio file.
        binding.slide = slide

        // Binding observers for user flow
        slidesFragmentVM.waveformData.observe(viewLifecycleOwner, Observer { data ->
            if (isAdded) {
                // Posting waits for layout, so the waveform and any saved scroll offset are
                // applied to a measured view.
                binding.voiceCompare.secondVisualizerView.post { applyWaveformData(data) }
            }
        })

        binding.btnShowAnswer.setOnClickListener {
            prepareRecordingSequence()
        }

        slidesFragmentVM.audioSequenceData.observe(viewLifecycleOwner, Observer { data ->
            if (isAdded) {
                // A null sequence clears the message, which prepareRecordingSequence relies on
                // before it sets the answer text.
                slidesActivityVM.errorMessage.value = data?.text
            }
        })

        // Define listeners and prepare for display of target text
        conversationsLinkMovementMethod = ConversationsLinkMovementMethod(slidesActivityVM)
        presentationSlideWordSpanBuilder = PresentationSlideWordSpanBuilder(binding.root.context, slide)
        // Starts with the regular texts; the literal-mode sync below may swap them.
        binding.contentText.tvTop.text = presentationSlideWordSpanBuilder.understoodText
        binding.contentText.tvBottom.text = presentationSlideWordSpanBuilder.targetText
        binding.contentText.tvBottom.movementMethod = conversationsLinkMovementMethod

        // Setup progress bars
        slidesFragmentVM.targetMax.observe(viewLifecycleOwner, Observer { maxAmount ->
            if (isCurrentSlide()) {
                binding.voiceCompare.waveformBinding.visualizerView.max = maxAmount
            }
        })

        slidesFragmentVM.targetProgress.observe(viewLifecycleOwner, Observer { amount ->
            if (isCurrentSlide()) {
                binding.voiceCompare.waveformBinding.visualizerView.progress = amount
            }
        })

        slidesFragmentVM.recordedMax.observe(viewLifecycleOwner, Observer { maxAmount ->
            if (isCurrentSlide()) {
                binding.voiceCompare.secondVisualizerView.max = maxAmount
            }
        })

        slidesFragmentVM.recordedProgress.observe(viewLifecycleOwner, Observer { amount ->
            if (isCurrentSlide()) {
                binding.voiceCompare.secondVisualizerView.progress = amount
            }
        })

        // Update waveform views to display target audio
        binding.voiceCompare.waveformBinding.visualizerView.post { decodeTargetAudio() }

        // Setup OnClickListeners
        binding.voiceCompare.playBothBinding.playBothButton.setOnClickListener {
            // Collect required audio file paths
            val recorderPath = if (slidesFragmentVM.audioRecorder.getRecording()) AudioRecorder.outputPath else null
            val targetPath = slidesActivityVM.lesson.directoryPath + binding.slide!!.line!!.target!!.audioFile!!

            // The scroll offset aligns the two clips; decoding and playback run on io and results
            // return on the main thread before the view model is touched.
            MultiAudioPlayer.playAudioPair(getScrollFraction(), recorderPath, targetPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { duration ->
                        applyAudioDuration(duration)
                    },
                    { e ->
                        onPlaybackFailure(e)
                    }
                )
        }

        binding.voiceCompare.waveformBinding.pronounceButton.setOnClickListener {
            // Only the target duration is passed here; the same handler also shows the joined
            // target text.
            slidesFragmentVM.updateMaxDurations(
                    slidesActivityVM.lessonService!!.getAudioDuration(binding.slide!!.line!!.target!!.audioFile!!, true))
            slidesActivityVM.errorMessage.value = slidesActivityVM.lesson.slides[slideNum].line?.target?.bodyParts?.joinBodyText()
        }

        binding.voiceCompare.playSecondButton.setOnClickListener {
            if (slidesFragmentVM.audioRecorder.getRecording()) {
                // No target path is given, so only recordedDuration is used and the target maximum
                // is passed as null.
                MultiAudioPlayer.playAudioPair(
                        getScrollFraction(),
                        AudioRecorder.outputPath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { duration ->
                            slidesFragmentVM.updateMaxDurations(null, duration.recordedDuration)
                        },
                        { e ->
                            onPlaybackFailure(e)
                        }
                    )
            }
        }

        // Press and hold: down starts recording, up or cancel stops it; returning true keeps the
        // gesture stream coming, and isPressed is set by hand to drive the pressed look.
        binding.voiceCompare.playNormalButton.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    handleRecordButtonAction(true)
                    v.isPressed = true
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handleRecordButtonAction(false)
                    v.isPressed = false
                    true
                }
                else -> false
            }
        }

        // Set up meta data
        binding.slide?.line?.metaData?.takeIf { it.isNotEmpty() }?.let {
            // Metadata is populated only when the list exists and is non-empty.
            populateMetaData(binding.contentText.fblMetaData, it, slidesActivityVM.dismissed)
        }

        // Prepare and assign observer for Literal Text Switch
        if (slide.line?.literal?.bodyParts != null) {
            binding.contentText.msvLiteralToggle.setOnSwitchListener { isOn, view ->
                if (view.id == R.id.msvLiteralToggle) {
                    setLiteralMode(isOn)
                }
            }
            // Sync the switch and the texts with the saved display mode
            if (slidesFragmentVM.displayMode == 0) {
                binding.contentText.msvLiteralToggle.toggle()
                setLiteralMode(false)
            }
        }

        // Show the answer views if this slide already finished, else the recording views
        if (isCurrentSlide()) {
            // State 2 is set once the answer was revealed, so a recreated view reopens the answer;
            // otherwise the recording view is reset without deleting an existing take.
            if (slidesFragmentVM.state == 2) {
                showLiteralView()
            } else {
                resetRecordingView(false)
            }
        } else {
            resetRecordingView(false)
        }

        return binding.root
    }

    override fun onDestroy() {
        // Saves the horizontal scroll only across a configuration change; applyWaveformData
        // restores and clears it once the new waveform arrives.
        if (isCurrentSlide() && activity?.isChangingConfigurations == true) { // Keep the scroll position across a configuration change
            slidesFragmentVM.pendingValue = binding.voiceCompare.scrollView.scrollX
        }
        super.onDestroy()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Leaving the slide discards the recording and its waveform.
        if (this::binding.isInitialized && !isVisibleToUser) {
            //reset audioRecorder data
            resetRecordingView(true)
        }
    }

    // Set up for advancing to next slide
    override fun advanceSlide() {
        // The recording is discarded before the base class moves on.
        resetRecordingView(true)
        super.advanceSlide()
    }

    override fun onExerciseStarted() {
        // Clears any message left in the activity-wide slot.
        slidesActivityVM.errorMessage.value = null
    }

    override fun beginPlayback() {
        // Mark the slide as playing and play it in the lesson service, with the reading cue if it has one
        slidesFragmentVM.state = 1
        slidesActivityVM.lessonService!!.playSlideDefault(true)
    }

    override fun onHidden() {
        // If the literal texts were showing, the regular texts come back and the switch flips,
        // leaving displayMode at 1 before the take is discarded.
        if (slidesFragmentVM.displayMode == 0 && isCurrentSlide()) {
            setLiteralMode(true)
            binding.contentText.msvLiteralToggle.toggle()
        }
        resetRecordingView(true)
    }

    override fun setIdleState() {
        super.setIdleState()
        resetRecordingView(true)
    }

    private fun handleRecordButtonAction(isTouchDown: Boolean) {
        // Without the permission the press only triggers a request and records nothing, so the
        // user must press again once it is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != 0) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), 101)
        } else {
            if (isTouchDown) {
                // A new press discards the previous take and clears its waveform before recording
                // starts.
                slidesFragmentVM.audioRecorder.deleteRecording()
                slidesFragmentVM.waveformData.value = null
                binding.voiceCompare.txtLeft.visibility = View.VISIBLE
                slidesFragmentVM.audioRecorder.startRecording()
            } else {
                binding.voiceCompare.txtLeft.visibility = View.INVISIBLE
                // Starting the transition before the visibility changes lets them animate.
                TransitionManager.beginDelayedTransition(binding.voiceCompare.contentLayout)
                binding.voiceCompare.controlsGroup.visibility = View.VISIBLE
                // The play-both control follows the target waveform's visibility, so it appears
                // only once the answer is revealed.
                binding.voiceCompare.playBothBinding.playBothContainer.visibility = binding.voiceCompare.waveformBinding.rootLayout.visibility
                binding.voiceCompare.tvSecond.text = getString(R.string.drag_to_align)
                // Recording stops before decoding is posted, so the decoder reads the finished
                // file.
                slidesFragmentVM.audioRecorder.stopRecording()
                binding.voiceCompare.secondVisualizerView.post { decodeRecordedAudio() }
            }
        }
    }

    /**
     * True shows the regular texts and stores mode 1; false shows the literal texts and stores
     * mode 0.
     */
    private fun setLiteralMode(isEnable: Boolean) {
        if (isEnable) {
            slidesFragmentVM.displayMode = 1
            binding.contentText.tvBottom.text = presentationSlideWordSpanBuilder.targetText
            binding.contentText.tvTop.text = presentationSlideWordSpanBuilder.understoodText
        } else {
            slidesFragmentVM.displayMode = 0
            binding.contentText.tvBottom.text = presentationSlideWordSpanBuilder.literalTargetText
            binding.contentText.tvTop.text = presentationSlideWordSpanBuilder.literalText
        }
    }

    /**
     * Hides the answer views and shows the reveal button; true also discards the take, while false
     * keeps the playback controls when a take exists.
     */
    private fun resetRecordingView(deleteRecordedAudio: Boolean) {
        binding.contentText.tvTop.visibility = View.GONE
        binding.voiceCompare.waveformBinding.rootLayout.visibility = View.GONE
        binding.voiceCompare.waveformBinding.visualizerView.progress = binding.voiceCompare.waveformBinding.visualizerView.max
        binding.voiceCompare.controlsGroup.visibility = View.GONE
        binding.voiceCompare.playBothBinding.playBothContainer.visibility = View.GONE
        binding.btnShowAnswer.visibility = View.VISIBLE
        if (deleteRecordedAudio) {
            slidesFragmentVM.waveformData.value = null
            slidesFragmentVM.audioRecorder.deleteRecording()
            binding.voiceCompare.tvSecond.text = binding.voiceCompare.tvSecond.context.getString(R.string.hold_to_record)
        } else if (slidesFragmentVM.audioRecorder.getRecording()) {
            binding.voiceCompare.controlsGroup.visibility = View.VISIBLE
            binding.voiceCompare.tvSecond.text = getString(R.string.drag_to_align)
        }
        // INVISIBLE rather than GONE, so the toggle keeps its space in the layout.
        binding.contentText.msvLiteralToggle.visibility = View.INVISIBLE
    }

    /**
     * Play controls become visible only when a take exists; otherwise they are INVISIBLE so the
     * layout does not shift.
     */
    private fun showLiteralView() {
        TransitionManager.beginDelayedTransition(binding.contentRoot)
        binding.contentText.tvTop.visibility = View.VISIBLE
        binding.voiceCompare.waveformBinding.rootLayout.visibility = View.VISIBLE
        if (slidesFragmentVM.audioRecorder.getRecording()) {
            binding.voiceCompare.controlsGroup.visibility = View.VISIBLE
            binding.voiceCompare.playBothBinding.playBothContainer.visibility = View.VISIBLE
        } else {
            binding.voiceCompare.controlsGroup.visibility = View.INVISIBLE
            binding.voiceCompare.playBothBinding.playBothContainer.visibility = View.INVISIBLE
        }
        binding.btnShowAnswer.visibility = View.GONE
        if (binding.slide?.line?.literal?.bodyParts != null) {
            binding.contentText.msvLiteralToggle.visibility = View.VISIBLE
        }
    }

    private fun getScrollFraction(): Float {
        // For example, scrollX 150 over a visualizer width of 600 gives 0.25, the fraction passed
        // to MultiAudioPlayer.
        return binding.voiceCompare.scrollView.scrollX.toFloat() / binding.voiceCompare.secondVisualizerView.width.toFloat()
    }

    /**
     * finishedData is set and the sequence message cleared on every press, but text, audio and
     * state 2 happen only on the first reveal; later presses just show the answer views again.
     */
    private fun prepareRecordingSequence() {
        slidesFragmentVM.finishedData.value = true
        slidesFragmentVM.audioSequenceData.value = null
        if (slidesFragmentVM.state != 2) {
            slidesActivityVM.errorMessage.value = slidesActivityVM.lesson.slides[slideNum].line?.target?.bodyParts?.joinBodyText()
            playAudio(slidesActivityVM.lesson.slides[slideNum].line!!.target!!.audioFile!!)
            slidesFragmentVM.state = 2
        }
        // Show the answer views
        showLiteralView()
    }

    private fun decodeRecordedAudio() {
        // The waveform is sampled to the visualizer width, and the result goes through
        // waveformData to the observer in onCreateView.
        AudioDecoder.loadWaveform(AudioRecorder.outputPath, binding.voiceCompare.secondVisualizerView.width) {
            slidesFragmentVM.waveformData.setValue(it)
        }
    }

    private fun decodeTargetAudio() {
        // The target waveform is sized to compareLayout's measured width, not to the visualizer's
        // own width.
        AudioDecoder.loadWaveform(slidesActivityVM.lesson.directoryPath + binding.slide!!.line!!.target!!.audioFile!!, binding.voiceCompare.compareLayout.measuredWidth) {
            val visualizer = binding.voiceCompare.waveformBinding.visualizerView
            visualizer.data = it
            visualizer.progress = visualizer.max
        }
    }

    private fun onPlaybackFailure(e: Throwable) {
        // Failures are logged and reported to Bugsnag; the UI is left unchanged.
        Log.e("RecorderDialogFragment", e.message, e)
        Bugsnag.notify(e)
    }

    private fun applyAudioDuration(duration: MultiAudioDuration) {
        slidesFragmentVM.updateMaxDurations(duration.targetDuration, duration.recordedDuration)
    }

    /**
     * Null data clears the recorded waveform; progress is set to max, as it is for the target.
     */
    private fun applyWaveformData(data: FloatArray?) {
        val visualizer = binding.voiceCompare.secondVisualizerView
        visualizer.data = data
        visualizer.progress = visualizer.max

        // Restore a scroll position saved before a configuration change, now that the waveform width is known
        slidesFragmentVM.pendingValue?.also {
            binding.voiceCompare.scrollView.scrollX = it.toInt()
            slidesFragmentVM.pendingValue = null
        }
    }
}
