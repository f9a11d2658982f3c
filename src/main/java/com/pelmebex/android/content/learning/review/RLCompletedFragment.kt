/*
 * Shows the end screen for a reading or listening passage. It scores the passage's questions,
 * fills in the summary texts and wires up the next-step button. onCreateView holds the enter
 * transition until a one-time pre-draw listener has centred the completion animation and started
 * it. Two observers act later: the long-term review status toggles a checking indicator and can
 * put the button into a final state that opens LTRActivity, and the view model's error event
 * starts a lesson download whose progress fills a bar.
 */
package com.pelmebex.android.content.learning.review

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet
import com.pelmebex.android.R
import com.pelmebex.android.content.data.rl.ListeningExercise
import com.pelmebex.android.content.data.rl.RLPassage
import com.pelmebex.android.content.data.rl.ReadingExercise
import com.pelmebex.android.content.learning.ltr.LTRActivity
import com.pelmebex.android.databinding.FragmentEndBinding
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.ui.util.UIUtil

class RLCompletedFragment : Fragment() {

    lateinit var binding: FragmentEndBinding
    /**
     * Fetched through the activity's ViewModelProvider, so it is the same instance that the
     * hosting activity and its other fragments use.
     */
    lateinit var rlActivityVM: RLActivityVM

    /**
     * Set to true only when the long-term review status reports 1; while it is true, the next
     * button opens long-term review and ignores nextExerciseState.
     */
    private var isFinalState: Boolean = false

    /**
     * Any state other than 0 counts as finished, so the indicator is stopped and removed and the
     * button is shown again.
     */
    private fun updateCheckingState(state: Int) {
        // 0 means the check for review items is still running
        if (state == 0) {
            binding.lvCheckingForReview.visibility = View.VISIBLE
            binding.btnStartNext.visibility = View.INVISIBLE
            binding.lvCheckingForReview.playAnimation()
            binding.lvCheckingForReview.announceForAccessibility(getString(R.string.ltr_checking_for_review))
        } else {
            binding.lvCheckingForReview.cancelAnimation()
            binding.btnStartNext.visibility = View.VISIBLE
            binding.lvCheckingForReview.visibility = View.GONE
            binding.root.rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    private var showScoreSummary = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with startPostponedEnterTransition in the pre-draw listener below; until that
        // listener runs, the entry transition stays on hold.
        postponeEnterTransition()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_end,
            container,
            false
        )

        rlActivityVM = ViewModelProvider(requireActivity()).get(RLActivityVM::class.java)

        observeViewModels()

        // Starts a load only when one is not already running, so recreating this view does not
        // begin a second load.
        if(!rlActivityVM.loading) {
            rlActivityVM.beginLoad()
        }

        binding.tvCongratulations.text = getString(R.string.congratulations_exclamation)
        var passage:RLPassage? = null
        val exercise = rlActivityVM.exercise
        when (exercise) {
            is ListeningExercise -> {
                showScoreSummary = false
                binding.tvYouLearned.text = getString(R.string.rl_you_learned, exercise.rlPassage.vocabs.size)
                binding.tvYouFinished.text = getString(R.string.you_completed_the_listening_activity)
                if (!isFinalState) {
                    binding.btnStartNext.text = getString(R.string.next)
                }
                passage = exercise.rlPassage
            }
            is ReadingExercise -> {
                binding.tvYouLearned.text = getString(R.string.rl_you_learned, exercise.rlPassage.vocabs.size)
                binding.tvYouFinished.text = getString(R.string.you_completed_the_reading_activity)
                if (!isFinalState) {

                    // A value of 0 means another exercise follows, so the button reads Next; any
                    // other value makes it Exit, and the click listener below uses the same rule.
                    val exercise = rlActivityVM.exercise!!
                    if (exercise.nextExerciseState == 0) {
                        binding.btnStartNext.text = getString(R.string.next)
                    } else {
                        binding.btnStartNext.text = getString(R.string.exit)
                    }
                }
                passage = exercise.rlPassage
            }
        }
        // Only ListeningExercise and ReadingExercise set passage; any other exercise type leaves
        // it null, and this line throws.
        val questions = passage!!.questions
        var correctAnswerCount = 0
        // Unanswered questions (selectedAnswer -1) are skipped but still count in the total: with
        // 4 questions answered as 2 right, 1 wrong and 1 skipped, the score is 2 of 4.
        for(question in questions) {
            if (question.selectedAnswer == -1) {
                continue
            }
            if(question.answers[question.selectedAnswer].correct){
                correctAnswerCount++
            }
        }

        if (rlActivityVM.showingPopup) {
            // The percentage is truncated, not rounded, so 2 of 3 gives 66.67 and shows 66; with
            // no questions, 0 / 0f is NaN, which toInt turns into 0.
            binding.tvYourScore.text = UIUtil.applyColorAnnotation(binding.tvYourScore.context, SpannableStringBuilder(getText(R.string.you_scored_percent)), ((correctAnswerCount /questions.size.toFloat()) * 100).toInt().toString())
            binding.tvYouAnswered.text = getString(R.string.you_answered, correctAnswerCount, questions.size)
            binding.tvYouLearned.text = UIUtil.applyColorAnnotation(binding.tvYouLearned.context, SpannableStringBuilder(getText(R.string.you_learned)), passage?.vocabs?.size.toString())
        }

        val visibility = if (rlActivityVM.showingPopup) View.VISIBLE else View.GONE
        // With no popup the score views are hidden, so the image is pinned to the parent's top,
        // the finished text to its bottom, and the image gets a vertical bias of 0.38.
        if(!rlActivityVM.showingPopup) {
            ConstraintSet().run {
                clone(binding.root as ConstraintLayout)
                connect(binding.ivComplete.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(binding.tvYouFinished.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                setVerticalBias(binding.ivComplete.id, .38F)
                applyTo(binding.root as ConstraintLayout)
            }
        } else {
            // The pre-draw listener below plays the animation again, at higher speed, in both
            // branches.
            binding.ivComplete.playAnimation()
        }
        binding.tvYourScore.visibility = visibility
        binding.tvYouAnswered.visibility = visibility
        binding.tvYouLearned.visibility = visibility
        binding.btnSeeAnswers.visibility = visibility
        binding.grRestart.visibility = visibility
        binding.btnStartNext.setOnClickListener {
            if(isFinalState)
            {
                LTRActivity.start(requireActivity(), rlActivityVM.relatedExercise)
                requireActivity().finish()
            } else {
                val exercise = rlActivityVM.exercise!!
                // A value of 0 moves to the next exercise, which needs lessonService to be set on
                // RLActivity or the !! throws; any other value finishes the activity.
                if (exercise.nextExerciseState == 0) {
                    (requireActivity() as RLActivity).lessonService!!.nextExercise()
                } else {
                    requireActivity().finish()
                }
            }
        }
        // These buttons only set a flag on the shared view model, and the observers of each
        // LiveData decide what happens next.
        binding.btnSeeAnswers.setOnClickListener {
            rlActivityVM.loadedLiveData.value = true
        }
        binding.tvRestart.setOnClickListener {
            rlActivityVM.interactiveLiveData.value = true
        }
        binding.btnSeeNewVocab.setOnClickListener {
            rlActivityVM.closeLiveData.value = true
        }

        // Runs once, on the first pre-draw, when the image's top and height are known. Example:
        // top 200 and height 300 give centerY 350, and a screen height of 2000 shifts the image by
        // 1000 - 350 = 650. Returning true lets that frame draw.
        binding.ivComplete.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.ivComplete.viewTreeObserver.removeOnPreDrawListener(this)
                val centerY = binding.ivComplete.top + binding.ivComplete.height / 2
                binding.ivComplete.translationY = (UIUtil.getScreenHeight() / 2 - centerY).toFloat()
                binding.ivComplete.speed = 2.2F
                binding.ivComplete.playAnimation()
                startPostponedEnterTransition()

                return true
            }
        })

        (enterTransition as TransitionSet).addListener(object : TransitionListenerAdapter() {
            // Relies on enterTransition being a TransitionSet before this view is created, since
            // the cast above throws otherwise; the offset is computed again from the layout at
            // transition start.
            override fun onTransitionStart(transition: Transition) {
                super.onTransitionStart(transition)
                val centerY = binding.ivComplete.top + binding.ivComplete.height / 2
                binding.ivComplete.translationY = (UIUtil.getScreenHeight() / 2 - centerY).toFloat()
            }
        })


        return binding.root
    }

    /**
     * Must run after binding is inflated, because both observers write into it. Status values
     * below 0 are ignored, and the value 1 also enters the final state.
     */
    private fun observeViewModels() {
        LongTermReviewManager.getStatus().observe(viewLifecycleOwner, {
            state ->
            if(state >= 0) {
                updateCheckingState(state)
                isFinalState = state == 1
                // Leaving the final state later does not restore the label that onCreateView set.
                if (isFinalState) {
                    binding.btnStartNext.text = getString(R.string.next)
                }
            }
        })
        rlActivityVM.errorEvent.observe(viewLifecycleOwner, {
            lessonId -> startDownload(lessonId)
        })
    }

    /**
     * If getDownloadObservable returns null, nothing is subscribed or connected. Progress arrives
     * as a fraction and is scaled to 0–100, so 0.42 becomes 42.
     */
    @SuppressLint("CheckResult")
    private fun startDownload(lessonId: String) {
        ContentDownloadManager.getDownloadObservable(lessonId)?.subscribe(
            { progress ->
                binding.nextLessonProgress.progress = (progress * 100).toInt()
            },
            { throwable -> Log.e("RLCompletedFragment", throwable.message, throwable)
            },
            {
                Log.i("RLCompletedFragment", "Download complete")
            }
        )?.let { subscription ->
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Disposing when the view is destroyed stops progress from being written into
                    // a binding that no longer exists.
                    subscription.dispose()
                }
            })
        }

        // Connecting after subscribing lets the subscriber above receive emissions from the start,
        // provided both calls return the same shared observable for this lesson id.
        ContentDownloadManager.getDownloadObservable(lessonId)?.connect()
    }
}
