/*
 * Shows a full-screen dialog where the learner hears a reference clip, records their own voice by
 * holding a button, and compares the two waveforms and playbacks. Arguments written by newInstance
 * are read in onCreate, and views are wired in onCreateView. Waveforms are drawn only after the
 * views have been laid out. The recorder lives in RecorderDialogFragmentVM, so a recording
 * outlives the view and is redrawn when the view is rebuilt. Holding the record button by touch or
 * by Enter/Space drives updateRecordingState, which deletes, starts and stops the take and then
 * loads its waveform; click handlers play the reference, the take, or both at the current scroll
 * offset.
 */
package com.pelmebex.android.content.learning.conversations

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import androidx.transition.TransitionSet
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentRecorderBinding
import com.pelmebex.android.media.MultiAudioPlayer
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.widgets.soundVisualizer.AudioDecoder
import com.pelmebex.android.ui.widgets.soundVisualizer.AudioRecorder
import com.pelmebex.android.util.MangoMediaPlayer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Acts as its own click, touch and key listener. It must be created through newInstance, because
 * onCreate requires the arguments that newInstance writes.
 */
class RecorderDialogFragment : DialogFragment(), View.OnClickListener, View.OnTouchListener, View.OnKeyListener {

    @Inject
    lateinit var mangoMediaPlayer: MangoMediaPlayer

    /**
     * Set by setOnDismissListener and called only from the close button handler, right after
     * dismiss().
     */
    private var onDismissListener : DialogInterface.OnDismissListener? = null

    private lateinit var binding : FragmentRecorderBinding
    private lateinit var recorderDialogFragmentVM: RecorderDialogFragmentVM

    private lateinit var displayText : SpannableStringBuilder
    private lateinit var audioPath : String
    /**
     * Passed through to mangoMediaPlayer.playAudioPath each time the reference clip is played.
     */
    private var allowInterrupt : Boolean = false
    private var addStatusBarMargin : Boolean = false

    /**
     * Horizontal scroll offset of the comparison view as a fraction of the user waveform's width,
     * passed as the first argument of playAudioPair. For example, 150 px scrolled over a 600 px
     * wide view gives 0.25. A zero width makes the float division yield NaN or Infinity.
     */
    private fun getScrollFraction(): Float =
            binding.voiceCompare.scrollView.scrollX.toFloat() / binding.voiceCompare.secondVisualizerView.getWidth()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection fills mangoMediaPlayer; it runs first so the field is set before anything else
        // in the fragment can use it.
        MangoApp.mangoAppComponent.injectRecorderDialogFragment(this)
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same recorder is kept when the view is rebuilt;
        // onCreateView checks it for an existing recording.
        recorderDialogFragmentVM = ViewModelProvider(this).get(RecorderDialogFragmentVM::class.java)

        // Arguments are expected to come from newInstance; a missing value fails here, as does an
        // audio path that is not a String. The display text is copied, so any CharSequence is accepted.
        displayText = SpannableStringBuilder(requireArguments().getCharSequence(DISPLAY_TEXT_EXTRA) as CharSequence)
        audioPath = requireArguments().getCharSequence(AUDIO_PATH_EXTRA) as String
        allowInterrupt = requireArguments().getBoolean(ALLOW_INTERRUPT, false)
        addStatusBarMargin = requireArguments().getBoolean(ADD_STATUS_BAR_MARGIN, false)

        // Set here, before onCreateDialog runs, so the frameless Holo Light style applies to the
        // dialog.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recorder, container, false)

        binding.close.setOnClickListener(this)
        binding.voiceCompare.waveformBinding.pronounceButton.setOnClickListener(this)
        binding.voiceCompare.playSecondButton.setOnClickListener(this)
        binding.voiceCompare.playBothBinding.playBothButton.setOnClickListener(this)

        // The record button uses touch and key listeners instead of a click listener, so recording
        // lasts exactly as long as the button or key is held down.
        binding.voiceCompare.playNormalButton.setOnTouchListener(this)
        binding.voiceCompare.playNormalButton.setOnKeyListener(this)

        binding.header.text = displayText

        if (addStatusBarMargin) {
            UIUtil.addStatusBarTopMargin(binding.close) // don't let close button overlap with status bar
        }

        // Posted so the visualizer has been measured; its measuredWidth is the width the waveform
        // is decoded for.
        binding.voiceCompare.waveformBinding.visualizerView.post { loadAudioWaveform(this@RecorderDialogFragment) }
        // When the view is rebuilt and the view model already holds a recording, the user waveform
        // is redrawn once the view is laid out.
        if (recorderDialogFragmentVM.recorder.getRecording()) {
            binding.voiceCompare.secondVisualizerView.post { refreshUserWaveform(this@RecorderDialogFragment) }
        }

        return binding.root
    }

    companion object {
        private const val TAG = "RecorderDialogFragment"
        private const val DISPLAY_TEXT_EXTRA = "DISPLAY_TEXT_EXTRA"
        private const val AUDIO_PATH_EXTRA = "AUDIO_PATH_EXTRA"
        private const val ALLOW_INTERRUPT = "ALLOW_INTERRUPT"
        private const val ADD_STATUS_BAR_MARGIN = "ADD_STATUS_BAR_MARGIN"

        /**
         * Error path for paired playback: it logs locally and sends the throwable to Bugsnag.
         */
        private fun logAndReportError(throwable: Throwable) {
            Log.e(TAG, throwable.message, throwable)
            Bugsnag.notify(throwable)
        }

        private fun loadAudioWaveform(fragment: RecorderDialogFragment) {
            AudioDecoder.loadWaveform(fragment.audioPath,
                    fragment.binding.voiceCompare.waveformBinding.visualizerView.measuredWidth,
                    { waveform -> fragment.binding.voiceCompare.waveformBinding.visualizerView.data = waveform })
        }

        private fun refreshUserWaveform(fragment: RecorderDialogFragment) {
            fragment.showUserAudioWaveform()
        }

        /**
         * Packs every value into the arguments bundle that onCreate reads back. The audio path is
         * stored as a CharSequence and cast back to String there.
         */
        fun newInstance(displayText: SpannableStringBuilder, audioPath: String, allowInterrupt: Boolean, addStatusBarMargin : Boolean = false): RecorderDialogFragment {
            val fragment = RecorderDialogFragment()
            val args = Bundle()
            args.putCharSequence(DISPLAY_TEXT_EXTRA, displayText)
            args.putCharSequence(AUDIO_PATH_EXTRA, audioPath)
            args.putBoolean(ALLOW_INTERRUPT, allowInterrupt)
            args.putBoolean(ADD_STATUS_BAR_MARGIN, addStatusBarMargin)
            fragment.arguments = args
            fragment.enterTransition = fragment.enterTransition
            return fragment
        }
    }

    /**
     * When pushing is true, a fresh take starts: the previous recording and its waveform are
     * discarded before recording begins, so each press replaces the last take. When pushing is
     * false, recording stops and the visualizer is shown with the drag hint and the new waveform.
     */
    private fun updateRecordingState(pushing: Boolean) {
        if (pushing) {
            recorderDialogFragmentVM.recorder.deleteRecording()
            binding.voiceCompare.secondVisualizerView.data = null

            // Update UI to indicate listening
            binding.voiceCompare.txtLeft.visibility = View.VISIBLE
            binding.voiceCompare.secondVisualizerView.visibility = View.INVISIBLE

            recorderDialogFragmentVM.recorder.startRecording()

        } else {
            // Update UI to stop listening
            binding.voiceCompare.txtLeft.visibility = View.INVISIBLE
            binding.voiceCompare.secondVisualizerView.visibility = View.VISIBLE
            binding.voiceCompare.tvSecond.text = getString(R.string.drag_to_align)

            recorderDialogFragmentVM.recorder.stopRecording()

            // Comes after stopRecording, so the waveform is loaded only once recording has
            // stopped.
            showUserAudioWaveform()
        }
    }

    @SuppressLint("CheckResult")
    private fun showUserAudioWaveform() {
        // Decodes the file at AudioRecorder.outputPath to the current width of the second
        // visualizer and draws the result there.
        AudioDecoder.loadWaveform(AudioRecorder.outputPath,
                binding.voiceCompare.secondVisualizerView.width) { uiWaveform ->
            binding.voiceCompare.secondVisualizerView.data = uiWaveform
        }
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    /**
     * Dispatches by view id; ids not listed here are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.provided_text_pronounce_button -> mangoMediaPlayer.playAudioPath(audioPath, allowInterrupt)
            // Play-both button: with a recording, it plays the user's take and the reference
            // together using the scroll fraction; without one, it falls back to the reference
            // alone.
            R.id.btnPronouceAll -> {
                if (recorderDialogFragmentVM.recorder.getRecording()) {
                    // Playback is subscribed on the IO scheduler and observed on the main thread.
                    // Completion is ignored and errors go to logAndReportError.
                    MultiAudioPlayer.playAudioPair(
                            getScrollFraction(),
                            AudioRecorder.outputPath, audioPath
                    )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ }, { logAndReportError(it) })
                } else {
                    mangoMediaPlayer.playAudioPath(audioPath, allowInterrupt)
                }
            }
            // Plays only the user's recording, with the current scroll fraction.
            R.id.recorded_text_pronounce_button -> {
                MultiAudioPlayer.playAudioPair(
                        getScrollFraction(),
                        AudioRecorder.outputPath
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, { logAndReportError(it) })
            }
            R.id.close -> {
                dismiss()
                // The listener receives the fragment's dialog after dismiss() has been requested;
                // other ways of dismissing do not call it.
                onDismissListener?.onDismiss(dialog)
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title bar before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Builds a new slide-from-bottom transition on each call, limited to recorderRootView; the
     * return transition below mirrors it.
     */
    override fun getEnterTransition(): Any {
        val slide = Slide(Gravity.BOTTOM)
        slide.addTarget(R.id.recorderRootView)
        val transitionSet = TransitionSet()
        transitionSet.addTransition(slide)
        return transitionSet
    }

    override fun getReturnTransition(): Any {
        val slide = Slide(Gravity.BOTTOM)
        slide.addTarget(R.id.recorderRootView)
        val transitionSet = TransitionSet()
        transitionSet.addTransition(slide)
        return transitionSet
    }

    /**
     * Enter or Space acts as push-to-talk. Only the first ACTION_DOWN (repeatCount 0) starts
     * recording, because a held key sends repeated downs and each start deletes the current take.
     * ACTION_UP stops it, and other keys return false and fall through.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || keyEvent.keyCode == KeyEvent.KEYCODE_SPACE) {
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.repeatCount == 0) {
                updateRecordingState(true)
                return true
            } else if (keyEvent.action == KeyEvent.ACTION_UP) {
                updateRecordingState(false)
                return true
            }

        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Press starts recording and release stops it. ACTION_CANCEL also stops it, so a gesture
        // taken over by a parent does not leave recording running. isPressed is set by hand
        // because returning true consumes the event and skips the view's own handling.
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            updateRecordingState(true)
            view.isPressed = true
            return true
        } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
            updateRecordingState(false)
            view.isPressed = false
            return true
        }
        return false
    }
}
