/*
 * Shows the closing screen of an assessment, reading the current exercise and result details from
 * the activity-scoped AssessmentActivityVM. Placement tests show the current unit and chapter;
 * other exercises get answer-review and restart buttons that post events back to that shared view
 * model. On resume the result is saved once, guarded by the view model's resultSaved flag, and the
 * score texts are filled from the counted answers. Instances come from getEndFragment, whose enter
 * transition is postponed in onCreateView and started only after the texts are set in onResume.
 */
package com.pelmebex.android.content.learning.common

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.SidePropagation
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.assessment.AssessmentActivity
import com.pelmebex.android.content.learning.assessment.AssessmentActivityVM
import com.pelmebex.android.content.learning.assessment.FullPlacementLocation
import com.pelmebex.android.content.room.AssessmentResultCacheDB
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.databinding.FragmentAssessmentEndBinding
import com.pelmebex.android.stats.model.AssessmentUtil
import com.pelmebex.android.stats.model.PlacementTest
import com.pelmebex.android.ui.transitions.CenterScreenToPositionTransition
import com.pelmebex.android.ui.transitions.ScaleVisibilityTransition
import com.pelmebex.android.ui.util.UIUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EndFragment : Fragment() {

    //region Data

    lateinit var binding: FragmentAssessmentEndBinding
    /**
     * Shared with the activity and fetched in onCreateView; supplies exercise, details,
     * assessmentType, the resultSaved flag and the events channel.
     */
    lateinit var assessmentActivityVM: AssessmentActivityVM
    /**
     * Assigned only on the placement-test branch, so for other exercises it stays uninitialized
     * and reading it throws.
     */
    lateinit var fullPlacementLocation: FullPlacementLocation

    /**
     * Both databases are filled by the injection call in onCreate.
     */
    @Inject
    lateinit var courseDataDB: CourseDataDB
    @Inject
    lateinit var assessmentResultCacheDB: AssessmentResultCacheDB

    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onResume, which needs assessmentResultCacheDB to save the result.
        MangoApp.mangoAppComponent.injectEndFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Holds back the enter transition until onResume calls startPostponedEnterTransition, so
        // the entrance runs with the score texts in place.
        postponeEnterTransition()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assessment_end, container, false)
        
        assessmentActivityVM = ViewModelProvider(requireActivity()).get(AssessmentActivityVM::class.java)
        // Requires the exercise LiveData to hold a value already; otherwise this throws.
        val exercise = assessmentActivityVM.exercise.value!!
        if (exercise is PlacementTest) {
            binding.grPlacement.visibility = View.VISIBLE
            // Use the current unit/chapter as the placement location
            val currChapVO = exercise.getCurrentChapter()
            val currCourse = exercise.course
            // The current chapter's unit and chapter numbers must exist in the course, or these
            // lookups throw.
            val currUnit = currCourse.getUnitByNum(currChapVO.unitNum)!!
            val currChap = currUnit.getChapterByNum(currChapVO.chapterNum)!!
            fullPlacementLocation = FullPlacementLocation(
                    currCourse.sourceDialectLocale, currCourse.targetDialectLocale,
                    currUnit.unitId, currChap.number)
            binding.tvUnit.text = getString(R.string.unit_num_and_name_assessment, currUnit.number, currUnit.sourceName)
            binding.tvChapter.text = getString(R.string.chapter_num_and_name_assessment, currChap.number, currChap.sourceName)
        } else {
            binding.grAssessment.visibility = View.VISIBLE
            binding.btnSeeAnswers.setOnClickListener{ onShowAnswerClicked() }
            binding.btnRestart.setOnClickListener { onRestartClicked() }
        }
        binding.tvCongratulations.text = getString(R.string.congratulations_exclamation)
        binding.ivComplete.playAnimation()
        // Because this when is an expression, it must cover every assessment type; a new type
        // needs a branch here.
        binding.tvYouFinished.text = getString(when (assessmentActivityVM.assessmentType) {
            AssessmentActivity.Companion.AssessmentType.CHAPTER_PRE_QUIZ,
            AssessmentActivity.Companion.AssessmentType.CHAPTER_POST_QUIZ -> R.string.finished_chap_quiz
            AssessmentActivity.Companion.AssessmentType.UNIT_PRE_TEST,
            AssessmentActivity.Companion.AssessmentType.UNIT_POST_TEST -> R.string.finished_unit_assessment
            AssessmentActivity.Companion.AssessmentType.COURSE_TEST -> R.string.finished_course_assessment
            AssessmentActivity.Companion.AssessmentType.PLACEMENT_TEST -> R.string.heres_where_you_placed
        })
        // Attaches to the enterTransition set by getEndFragment; a fragment built without it has
        // none, and nothing is added.
        setupTransitionListener()
        return binding.root
    }

    override fun onResume() {
        // If the result hasn't been saved yet, save it now.
        if (!assessmentActivityVM.resultSaved) {
            // Set before saving, so a later onResume, such as on returning to the screen, does not
            // save again; it is set even when details is null.
            assessmentActivityVM.resultSaved = true
            assessmentActivityVM.details?.let {
                val currExercise = assessmentActivityVM.exercise.value!!
                if (currExercise is PlacementTest) {
                    it.placedAt = currExercise.getPlacementLocation()
                }

                // Copy the exercise's questions into a new list.
                it.answeredQuestions = ArrayList(
                    assessmentActivityVM.exercise.value!!.questions.values)
                // For example, 7 answers flagged correct out of 10 gives numCorrect 7 and numTotal
                // 10.
                it.numCorrect = it.answeredQuestions.filter { q -> q.correct }.count()
                it.numTotal = it.answeredQuestions.count()
                // Finalizing the JSON and writing it run on the Default dispatcher in GlobalScope,
                // so the save is not tied to this fragment's lifecycle and goes on after it is
                // gone.
                GlobalScope.launch(Dispatchers.Default) {
                    val json = it.finalizeResultAndGetJSON()
                    AssessmentUtil.saveResult(json, assessmentResultCacheDB.assessmentResultCacheDAO())
                }
            }
        }

        // Percentage is numCorrect / numTotal as a float, times 100, truncated: 7/10 gives 70, and
        // 2/3 gives 66. A numTotal of 0 yields NaN, which toInt turns into 0. On later resumes
        // this relies on the counts stored on the first one.
        binding.tvYourScore.text = UIUtil.applyColorAnnotation(
            binding.tvYourScore.context,
                SpannableStringBuilder(getText(R.string.you_scored_percent)),
                ((assessmentActivityVM.details!!.numCorrect!! /
                                    assessmentActivityVM.details!!.numTotal!!.toFloat()) * 100).toInt().toString())
        binding.tvYouAnswered.text = getString(R.string.you_answered,
            assessmentActivityVM.details!!.numCorrect!!,
                assessmentActivityVM.details?.numTotal)

        // The texts are in place, so the enter transition postponed in onCreateView can run.
        startPostponedEnterTransition()

        super.onResume()
    }
    //endregion

    //region Events
    private fun onRestartClicked() {
        assessmentActivityVM.events.value = AssessmentActivityVM.AssessmentActivityEvents.RESTART
    }
    /**
     * The click handlers only set the shared events value; whoever observes it acts on the
     * request.
     */
    private fun onShowAnswerClicked() {
        assessmentActivityVM.events.value = AssessmentActivityVM.AssessmentActivityEvents.SHOW_ANSWER
    }
    //endregion

    //region: Transitions
    companion object {
        /**
         * Runs in order: the icon scales in (550 ms, strong overshoot), then moves from screen
         * centre to its place (300 ms), and only then does the rest fade in, spreading from the
         * bottom side.
         */
        private fun buildTransitions(): TransitionSet {
            return TransitionSet().apply {
                val appearanceSet = TransitionSet().apply {
                    addTransition(ScaleVisibilityTransition().apply {
                        interpolator = OvershootInterpolator(4f)
                        duration = 550
                    })
                    addTransition(CenterScreenToPositionTransition().apply {
                        interpolator = OvershootInterpolator()
                        duration = 300
                    })
                    addTarget(R.id.ivComplete)
                    ordering = TransitionSet.ORDERING_SEQUENTIAL
                }

                val fade = Fade().apply {
                    // Excluded so the icon is only scaled and moved, not faded as well.
                    excludeTarget(R.id.ivComplete, true)
                    propagation = SidePropagation().apply {
                        setSide(Gravity.BOTTOM)
                    }
                }

                addTransition(appearanceSet)
                addTransition(fade)
                ordering = TransitionSet.ORDERING_SEQUENTIAL
            }
        }

        fun getEndFragment(): EndFragment {
            // The label lets the listener below reach the fragment, not the transition set.
            return EndFragment().apply endFragment@{
                enterTransition = buildTransitions().apply {
                    addListener(object : Transition.TransitionListener {
                        override fun onTransitionCancel(transition: Transition) {}
                        override fun onTransitionPause(transition: Transition) {}
                        override fun onTransitionResume(transition: Transition) {}
                        override fun onTransitionStart(transition: Transition) {}
                        override fun onTransitionEnd(transition: Transition) {
                            // Posted to run after the current frame; if the view is already gone,
                            // nothing happens.
                            this@endFragment.view?.post {
                                // The root becomes important for accessibility only once the
                                // entrance has ended.
                                this@endFragment.view?.importantForAccessibility =
                                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Adds a second listener to the same set; the cast throws if enterTransition is anything but a
     * TransitionSet.
     */
    private fun setupTransitionListener() {
        enterTransition?.let { transitionSet ->
            (transitionSet as TransitionSet).addListener(object : TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    super.onTransitionStart(transition)
                    // The icon's vertical centre within its parent; translationY shifts that
                    // centre to half the screen height. For example, screen 1920, top 200 and
                    // height 400 give position 400 and a translation of 560.
                    val position = binding.ivComplete.top + binding.ivComplete.height / 2
                    binding.ivComplete.translationY =
                        (UIUtil.getScreenHeight() / 2 - position).toFloat()
                    // Replays the icon animation as the entrance begins, on top of the call in
                    // onCreateView.
                    binding.ivComplete.playAnimation()
                }
            })
        }
    }
    //endregion
}
