/*
 * Shows a long-term review status panel inside course navigation and starts or retries review from
 * its button. When the view is created, it uses the activity-scoped view model's slide reference
 * to find the course, unit, chapter and exercise, and builds a navigation record from them. It
 * then observes the review manager's status, and each non-negative value goes to showMode.
 * showMode stores the mode that the button click handler and the accessibility text read later.
 * Each time the fragment resumes, it asks the view model to refresh review status.
 */
package com.pelmebex.android.content.navigation.dialects.courses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.learning.ltr.LTRActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.databinding.FragmentReviewTabBinding
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.stats.model.CourseNavigation
import com.pelmebex.android.ui.util.AnimationUtil
import javax.inject.Inject

class ReviewTabFragment : Fragment() {

    lateinit var binding: FragmentReviewTabBinding
    private var navigation: CourseNavigation? = null
    private var learningExercise: LearningExercise? = null
    lateinit var languageContentNavVM: LanguageContentNavVM
    @Inject lateinit var courseDataDB: CourseDataDB

    // 0 = checking, 1 = review ready, 2 = caught up, 3 = error
    private var mode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        MangoApp.mangoAppComponent.injectReviewTabFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_tab, container, false)
        // Scoped to the activity, so this fragment shares navigation data and ltrCourse with the
        // activity's other users of the same view model.
        languageContentNavVM = ViewModelProvider(requireActivity()).get(LanguageContentNavVM::class.java)

        // If slideRef, the matching course or the matching unit is absent, navigation and
        // learningExercise stay null, and null is what LTRActivity.start later receives.
        languageContentNavVM.navigationData.slideRef?.let { coreStatsSlideRef ->
            // Get Course from navigation
            languageContentNavVM.navigationData.courses.firstOrNull() {
                it.courseId == coreStatsSlideRef.courseId
            }?.let { course ->
                // Get Unit from navigation
                val unit = course.getUnitsForLoggedInUser().firstOrNull() {
                    it.number == coreStatsSlideRef.unitNum
                }
                unit?.let {
                    // Get Chapter from navigation
                    val chapter = unit.getChapterByNumOrFirst(coreStatsSlideRef.chapterNum)
                    // Get CourseNavigation Object
                    navigation = CourseNavigation().also { newNavigation ->
                        newNavigation.chapterIndex = unit.unitId
                        newNavigation.lessonIndex = unit.number
                        newNavigation.activityIndex = chapter.chapterId
                        newNavigation.slideIndex = chapter.number
                        newNavigation.questionIndex = coreStatsSlideRef.lessonNum
                    }
                    // Get Item for Long Term Review
                    learningExercise = chapter.getLearningExerciseByNumOrFirst(coreStatsSlideRef.lessonNum)
                }
            }
        }

        observeReviewState()
        binding.btnReview.setOnClickListener({
            // Mode 1 opens review with the resolved exercise, and mode 3 reloads review for the
            // view model's ltrCourse. Modes -1, 0 and 2 are ignored, and showMode hides the button
            // in 0 and 2.
            when (mode) {
                1 -> {
                    LTRActivity.start(binding.reviewTabRoot.context, learningExercise, AnimationUtil.TO_UP)
                }
                3 -> {
                    LongTermReviewManager.loadLongTermReview(languageContentNavVM.ltrCourse)
                }
            }
        })

        // Runs before any status arrives, while mode is still -1, so the else branch builds the
        // description from the layout's initial status text.
        updateContentDescription()

        return binding.reviewTabRoot
    }


    private fun observeReviewState() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is only touched while it exists. Negative statuses are skipped, so the last shown mode
        // stays on screen.
        LongTermReviewManager.getStatus().observe(viewLifecycleOwner, Observer<Int> { currentState ->
            if(currentState >= 0) {
                showMode(currentState)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        languageContentNavVM.refreshReviewStatus()
    }

    private fun showMode(mode: Int) {
        this@ReviewTabFragment.mode = mode
        var numCards = 0
        // The count and button are hidden first, and each branch shows only what it needs. For
        // example, going from 1 to 2 leaves both hidden.
        binding.tvNumCards.visibility = View.GONE
        binding.btnReview.visibility = View.GONE
        if(mode != 0) {
            // make sure the animation isn't running or animating
            binding.lvCheckingForReview.visibility = View.GONE
            binding.lvCheckingForReview.cancelAnimation()
            binding.ivReviewStatus.visibility = View.VISIBLE
        }

        when (mode) {
            0 -> {
                // INVISIBLE rather than GONE keeps the icon's space while the checking animation
                // plays in its place.
                binding.ivReviewStatus.visibility = View.INVISIBLE
                binding.lvCheckingForReview.visibility = View.VISIBLE
                binding.lvCheckingForReview.playAnimation()
                binding.tvReviewStatus.text = getString(R.string.ltr_checking_for_review)
            }
            3 -> {
                binding.ivReviewStatus.setImageResource(R.drawable.ic_error_badge)
                binding.tvReviewStatus.text = getString(R.string.ltr_error_checking_for_review)

                binding.btnReview.text = getString(R.string.ltr_retry)
                binding.btnReview.visibility = View.VISIBLE
            }
            1 -> {
                binding.ivReviewStatus.setImageResource(R.drawable.circle_black)
                // If the review or its cards are null, numCards stays 0, and the count and status
                // texts keep their earlier values while the count view is still made visible.
                val cards = LongTermReviewManager.getLongTermReview()?.cards
                if(cards != null) {
                    numCards = cards.size
                    binding.tvNumCards.text = numCards.toString()
                    // The plural form is chosen by numCards, such as one form for 1 and another
                    // for 5. No format argument is passed, since the number itself is shown in
                    // tvNumCards.
                    binding.tvReviewStatus.text = resources.getQuantityString(R.plurals.numberOfCardsToReview, numCards)
                }

                binding.tvNumCards.visibility = View.VISIBLE
                binding.btnReview.text = getString(R.string.start_review)
                binding.btnReview.visibility = View.VISIBLE
            }
            2 -> {
                binding.ivReviewStatus.setImageResource(R.drawable.ic_success_badge)
                binding.tvReviewStatus.text = getString(R.string.ltr_caught_up_with_review)
            }
        }
        // Applies pending binding changes now instead of at the next frame.
        binding.executePendingBindings()
        updateContentDescription(numCards)
    }

    private fun updateContentDescription(numCards: Int = 0) {
        val contentDescription = when (mode) {
            1 -> {
                // For 3 cards, this picks the plural form for 3 and inserts 3 as its argument.
                resources.getQuantityString(R.plurals.cd_numberOfCardsToReview, numCards, numCards)
            }
            else -> {
                // Wraps the current status text, so it must run after showMode has set that text,
                // as it does here.
                binding.reviewTabRoot.context.getString(R.string.cd_ltr_status, binding.tvReviewStatus.text)
            }
        }

        // Set on the overlay, so the panel is announced as a single description.
        binding.reviewOverlay.contentDescription = contentDescription
    }

}
