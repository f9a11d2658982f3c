/*
 * Runs one review card as a three-page ViewPager that starts on the middle page. Swiping or
 * pressing No moves it to page 0, which counts as a wrong answer, and Yes moves it to page 2,
 * which counts as a right one. A backing pager behind it turns red or green while the front pager
 * scrolls, then follows it to the same page. When the backing pager settles there, the answer goes
 * to the stats and review view models, both pagers snap back to the middle and the front pager
 * fades in again. Shared state lives in activity-scoped view models: progressData toggles between
 * hidden and shown answer, cardData delivers the next card or null, and the activity model holds
 * the playback index and selected screen.
 */
package com.pelmebex.android.content.learning.ltr

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentReviewSlideBinding
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.longtermreview.model.Card
import com.pelmebex.android.ui.LtrRotationPageTransformer
import kotlin.collections.emptyList

class ReviewSlideFragment : Fragment() {

    private lateinit var binding: FragmentReviewSlideBinding
    private lateinit var reviewSlideViewModel: ReviewSlideViewModel
    private lateinit var ltrActivityViewModel: LTRActivityViewModel
    private lateinit var ltrStatsViewModel: LTRStatsViewModel

    private fun applyReviewState(adapter: ReviewCardSlideAdapter, state: Int?) {
        // Only state 1 means the answer is shown. Null or any other value starts the card in the
        // stats exercise, locks the pager and returns to the "see answer" layout.
        if (state != 1) {
            ltrStatsViewModel.saveSession()
            // The pager stays locked while the answer is hidden and is unlocked only in the branch
            // where it is shown.
            binding.rvReview.locked = true
            adapter.resetSlideViews()
            binding.btnYes.visibility = View.INVISIBLE
            binding.btnNo.visibility = View.INVISIBLE
            binding.tvGetItRight.visibility = View.INVISIBLE
            binding.btnSeeAnswer.visibility = View.VISIBLE
        } else {
            ltrStatsViewModel.endSession()
            binding.rvReview.locked = false
            reviewSlideViewModel.playAnswerAudio()
            // Yes and No disable navigation when clicked, so it has to be turned back on each time
            // an answer is revealed.
            setNavigationEnabled(true)
            binding.btnYes.visibility = View.VISIBLE
            binding.btnNo.visibility = View.VISIBLE
            binding.tvGetItRight.visibility = View.VISIBLE
            binding.btnSeeAnswer.visibility = View.INVISIBLE
            adapter.showSlideViews()
        }
    }

    /**
     * The backing pager becomes visible on transition end, cancel or pause, so it never shows
     * behind the front card while the fade is running.
     */
    fun animateRevealPager() {
        val reveal = Fade().apply { addTarget(binding.rvReview) }
        reveal.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}
            override fun onTransitionEnd(transition: Transition) {
                binding.rvBackingCard.visibility = View.VISIBLE
            }
            override fun onTransitionCancel(transition: Transition) {
                binding.rvBackingCard.visibility = View.VISIBLE
            }
            override fun onTransitionPause(transition: Transition) {
                binding.rvBackingCard.visibility = View.VISIBLE
            }
            override fun onTransitionResume(transition: Transition) {}
        })

        // This has to run before the visibility change below, or the change would not be animated.
        TransitionManager.beginDelayedTransition(binding.reviewRoot, reveal)
        binding.rvReview.visibility = View.VISIBLE
    }

    fun observeViewModel(adapter: ReviewCardSlideAdapter) {
        reviewSlideViewModel.progressData.observe(viewLifecycleOwner, Observer { applyReviewState(adapter, it) })
        reviewSlideViewModel.cardReadyData.observe(viewLifecycleOwner, Observer { adapter.applyUnderstood(it) })
        reviewSlideViewModel.cardData.observe(viewLifecycleOwner, Observer { updateCard(adapter, it) })
    }

    private fun updateCard(adapter: ReviewCardSlideAdapter, card: Card?) {
        // The playback index follows the completed count on every emission, including the final
        // null one.
        ltrActivityViewModel.playbackIndex.value = reviewSlideViewModel.getCompletedCount()
        if (card != null) {
            adapter.updateCardDisplay(card)

            val review = LongTermReviewManager.getLongTermReview()
            val metaContext = review?.metaDataMap
            // The list falls back to empty when no review is loaded, the review has no metadata
            // map or the card's line has no metadata.
            val metaDataPairs: List<Pair<String, String>>? = metaContext?.let { map ->
                card.line.metaData?.let { list -> list.buildMetaDataPairs(map) }
            } ?: emptyList()
            binding.rvMetaData.adapter = ReviewMetaDataAdapter(
                metaDataPairs.orEmpty(),
                LongTermReviewManager.getLongTermReview()?.isRTLSourceLanguage() == true
            )
        } else {
            // A null card means no card is left, so the progress screen (selection 1) opens.
            ltrActivityViewModel.selectedIndex.value = 1
        }
    }

    private fun onSeeAnswerClicked() {
        reviewSlideViewModel.progressData.value = 1
    }

    /**
     * No animates to page 0, the wrong-answer page, and disables both buttons until the next
     * reveal so the answer can't be sent twice.
     */
    private fun onFirstPageClicked() {
        setNavigationEnabled(false)
        binding.rvReview.setCurrentItem(0, true)
    }

    /**
     * Yes animates to page 2, the right-answer page.
     */
    private fun onLastPageClicked() {
        setNavigationEnabled(false)
        binding.rvReview.setCurrentItem(2, true)
    }

    private fun setNavigationEnabled(enabled: Boolean) {
        binding.btnYes.isEnabled = enabled
        binding.btnNo.isEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_slide, container, false)
        reviewSlideViewModel = ViewModelProvider(requireActivity()).get(ReviewSlideViewModel::class.java)
        ltrActivityViewModel = ViewModelProvider(requireActivity()).get(LTRActivityViewModel::class.java)
        ltrStatsViewModel = ViewModelProvider(requireActivity()).get(LTRStatsViewModel::class.java)

        // The lambda attaches the LiveData observers once the adapter passes itself back.
        val adapter = ReviewCardSlideAdapter(
            reviewSlideViewModel,
            ltrActivityViewModel
        ) { observeViewModel(it) }

        binding.rvReview.setPageTransformer(true, LtrRotationPageTransformer())
        binding.rvReview.adapter = adapter
        // Starting on page 1 leaves a page on each side, one for each answer.
        binding.rvReview.currentItem = 1
        binding.btnSeeAnswer.setOnClickListener { _ -> onSeeAnswerClicked() }
        binding.btnYes.setOnClickListener { _ -> onLastPageClicked() }
        binding.btnNo.setOnClickListener { _ -> onFirstPageClicked() }

        binding.rvMetaData.layoutManager = LinearLayoutManager(binding.root.context)

        // The backing adapter is seeded with the review's first card, and the !! throws if no
        // review is loaded.
        val firstCard = LongTermReviewManager.getLongTermReview()!!.cards[0]
        val backingAdapter = ReviewCardBackgroundAdapter(firstCard)
        binding.rvBackingCard.setPageTransformer(true, LtrRotationPageTransformer())
        binding.rvBackingCard.adapter = backingAdapter
        binding.rvBackingCard.currentItem = 1
        binding.rvBackingCard.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            @SuppressLint("SyntheticAccessor")
            override fun onPageScrollStateChanged(state: Int) {
                // Only a settled backing pager counts, so scroll frames in between never record an
                // answer.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    ltrActivityViewModel.spokenText.value = null
                    // Page 0 records 2 and submits false, page 2 records 1 and submits true, and
                    // page 1 records nothing but still resets the views below.
                    when {
                        binding.rvBackingCard.currentItem == 0 -> {
                            ltrStatsViewModel.recordAnswer(reviewSlideViewModel.cardData.value!!, 2)
                            reviewSlideViewModel.submitAnswer(false)
                        }
                        binding.rvBackingCard.currentItem == 2 -> {
                            ltrStatsViewModel.recordAnswer(reviewSlideViewModel.cardData.value!!, 1)
                            reviewSlideViewModel.submitAnswer(true)
                        }
                    }
                    // Both pagers are hidden and jumped back to page 1 without animation, and the
                    // reveal is posted so it runs after that layout pass.
                    binding.rvReview.visibility = View.INVISIBLE
                    binding.rvBackingCard.visibility = View.INVISIBLE
                    binding.rvBackingCard.setCurrentItem(1, false)
                    binding.rvReview.setCurrentItem(1, false)
                    binding.rvReview.post { animateRevealPager() }
                }
            }

            override fun onPageSelected(position: Int) {}
        })
        binding.rvReview.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The backing pager is held on the middle page while the front one moves. Dragging
            // from 1 toward 0 reports position 0, so it turns red, and dragging toward 2 reports
            // position 1, so it turns green.
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                binding.rvBackingCard.setCurrentItem(1, false)
                if (position == 0) {
                    backingAdapter.setRedBackground()
                } else {
                    backingAdapter.setGreenBackground()
                }
            }

            @SuppressLint("SyntheticAccessor")
            override fun onPageScrollStateChanged(state: Int) {
                // Any change of scroll state stops the audio and dismisses the popup.
                ltrActivityViewModel.mangoMediaPlayer.resetPlayer()
                reviewSlideViewModel.popupGenerator.dismiss(true)
            }

            @SuppressLint("SyntheticAccessor")
            override fun onPageSelected(position: Int) {
                // The front pager locks on selection, and 500 ms later the backing pager animates
                // to the same page, which starts the answer handling when it settles.
                binding.rvReview.locked = true
                binding.rvBackingCard.postDelayed({ binding.rvBackingCard.setCurrentItem(position, true) }, 500)
            }
        })

        return binding.root
    }
}
