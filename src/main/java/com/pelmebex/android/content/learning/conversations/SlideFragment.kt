/*
 * Base class for lesson slide pages. Every slide shares one SlideFragmentVM and one
 * SlidesActivityVM through the hosting activity, so all slides on screen read and write the same
 * state. Each instance learns its index from the "extra_slide_num" argument and registers a
 * LessonService listener whose callbacks it filters by that index. When the shared position
 * matches its index while the state is IDLE, it clears the old recording and error, moves the
 * service to its slide and starts playback. startRecording stops playback and shows a
 * RecorderDialogFragment once microphone permission is held, and subclasses plug in through the
 * open hooks.
 */
package com.pelmebex.android.content.learning.conversations

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout
import com.pelmebex.android.R
import com.pelmebex.android.content.data.lessons.MetaData
import com.pelmebex.android.content.learning.LessonService

abstract class SlideFragment : Fragment() {
    /**
     * Stays -1 when the argument is missing, which matches no pager position, so the listener and
     * observer then ignore every event.
     */
    protected var slideNum = -1
        private set
    lateinit var slidesFragmentVM: SlideFragmentVM
    lateinit var slidesActivityVM: SlidesActivityVM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both view models are scoped to the activity, so every slide fragment gets the same two
        // instances.
        slidesFragmentVM = ViewModelProvider(requireActivity()).get(SlideFragmentVM::class.java)
        slidesActivityVM = ViewModelProvider(requireActivity()).get(SlidesActivityVM::class.java)
        // Each new slide overwrites this callback, but all of them write the same shared state, so
        // whichever was assigned last behaves the same.
        slidesActivityVM.onDone = ({
            slidesFragmentVM.state = SlideFragmentVM.RECORDING
        })

        slideNum = requireArguments().getInt("extra_slide_num", -1)

        super.onCreate(savedInstanceState)
    }

    protected fun stopService() {
        slidesActivityVM.lessonService?.stopPlayback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener goes on the shared activity VM, so it hears events for every slide; the
        // callbacks below compare slide numbers to keep only this slide's events.
        slidesActivityVM.addListener(learningExerciseListener)

        // Advance once the observed slide number matches this slide while idle
        slidesFragmentVM.stateData.observe(viewLifecycleOwner, { position ->
            if (position != null && slideNum == position && slidesFragmentVM.state == SlideFragmentVM.IDLE) {
                advanceSlide()
            }
        })

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        slidesActivityVM.removeListener(learningExerciseListener)
    }

    override fun onResume() {
        slidesActivityVM.addListener(learningExerciseListener)
        super.onResume()
    }

    fun startRecording(targetAudioFile: String, targetUnderstoodText: SpannableStringBuilder, rootViewId: Int) {
        // Playback is stopped first so it does not overlap the recording.
        stopService()

        // State changes before the permission check, so when permission is missing it stays
        // RECORDING even though no dialog opens on this call.
        slidesFragmentVM.state = SlideFragmentVM.RECORDING

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), 100)

        } else {
            val directoryPath = slidesActivityVM.lesson.directoryPath
            // This is plain concatenation, so directoryPath must already end with a separator, or
            // targetAudioFile start with one, for the path to be valid.
            val targetAudioPath = directoryPath + targetAudioFile

            val recorderDialogFragment =
                    RecorderDialogFragment.newInstance(targetUnderstoodText, targetAudioPath, false)
            // Dismissing pops the back-stack entry added below, which removes the dialog fragment
            // from rootViewId.
            recorderDialogFragment.setOnDismissListener({ childFragmentManager.popBackStack() })
            childFragmentManager.beginTransaction().add(rootViewId, recorderDialogFragment)
                    .addToBackStack("recorderDialogFragment").commit()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The VM is assigned only in onCreate and the pager can set this hint earlier, so the
        // check avoids reading an unassigned lateinit property; onHidden runs only when the slide
        // is hidden, not when it is shown.
        if (!isVisibleToUser && this::slidesFragmentVM.isInitialized) {
            onHidden()
        }
    }

    fun isCurrentSlide(): Boolean {
        // True only when the shared position is set and equals this slide's index, e.g. position 3
        // on slide 3.
        return slidesFragmentVM.stateData.value != null &&
                slidesFragmentVM.stateData.value == slideNum
    }

    open fun clearAudioSequence() {
        // Null tells observers there is no highlighted audio item; the listener calls this when
        // this slide's audio finishes.
        slidesFragmentVM.audioSequenceData.value = null
    }

    protected fun playAudio(audioFile: String) {
        slidesActivityVM.lessonService?.playAudio(audioFile, false)
    }

    open fun beginPlayback() {
        slidesFragmentVM.state = SlideFragmentVM.PLAYING
        // The !! requires lessonService to be set; if it is null this throws after state has
        // already become PLAYING.
        slidesActivityVM.lessonService!!.playSlideDefault()
    }

    open fun setIdleState() {
        slidesFragmentVM.state = SlideFragmentVM.IDLE
    }

    protected fun restartPlayback() {
        // Going through the open setIdleState lets subclass overrides run before playback
        // restarts.
        setIdleState()
        beginPlayback()
    }

    /**
     * goToSlide must come before beginPlayback so that playSlideDefault plays this slide. Any previous
     * recording and error message are discarded first.
     */
    open fun advanceSlide() {
        slidesFragmentVM.audioRecorder.deleteRecording()
        slidesActivityVM.errorMessage.value = null
        slidesActivityVM.lessonService!!.goToSlide(slideNum)
        beginPlayback()
    }

    /**
     * Empty hooks for subclasses; the listener below forwards service events to them.
     */
    open fun onLessonIdReceived(lessonId: String) {
    }

    open fun onExerciseStarted() {
    }

    open fun onExerciseEnded() {
    }

    open fun onHidden() {
    }

    private val learningExerciseListener = object : LessonService.LearningExerciseListener {
        override fun onSlideText(slideNum: Int, index: Int, value: String?) {
            if (slideNum == this@SlideFragment.slideNum) {
                // Only the slide whose index matches keeps the text, so other slides ignore events
                // meant for their neighbours.
                slidesFragmentVM.audioSequenceData.value = SlideFragmentVM.AudioSequenceData(index, value)
            }
        }

        override fun onSlideFinished(slideNum: Int) {
            if (slideNum == this@SlideFragment.slideNum) {
                clearAudioSequence()
            }
        }

        override fun onExerciseReady(lessonId: String) {
            // This event is not filtered by slide number, so every registered slide receives the
            // lesson id.
            onLessonIdReceived(lessonId)
        }

        override fun onExerciseStarted() {
            this@SlideFragment.onExerciseStarted()
        }

        override fun onPauseFromFocusLoss() {
            // Losing audio focus returns the slide to IDLE, so the stateData observer can advance
            // it again on the next matching position.
            setIdleState()
        }
    }

    companion object {
        /**
         * Adds one inflated TextView per non-empty translation, in list order, and reverses the
         * row for right-to-left source languages; otherwise the direction is left as it was. The
         * content description is the List's toString, so a header H with translations "a" and "b"
         * reads "[H, a, b]". Entries with a null or empty translation are skipped in both the
         * views and the description.
         */
        fun populateMetaData(fblMetaData: FlexboxLayout, metaData: List<MetaData>, isRTLSourceLanguage: Boolean) {
            if (isRTLSourceLanguage) {
                fblMetaData.flexDirection = FlexDirection.ROW_REVERSE
            }

            fblMetaData.visibility = View.VISIBLE

            val metaDataTextList = mutableListOf<CharSequence>()
            val inflater = LayoutInflater.from(fblMetaData.context)
            for (entry in metaData) {
                if (entry.translation?.isNotEmpty() == true) {
                    val metaDataView =
                            inflater.inflate(R.layout.layout_metadata, fblMetaData, false) as TextView
                    metaDataView.text = entry.translation
                    fblMetaData.addView(metaDataView)
                    metaDataTextList += entry.translation
                }
            }

            // Our content description is a comma-separated list that we build on every population.
            // Reject previous description and start with a new list every time
            metaDataTextList.add(0, fblMetaData.context.getString(R.string.slide_information))
            fblMetaData.contentDescription = metaDataTextList.toString()
        }
    }
}
