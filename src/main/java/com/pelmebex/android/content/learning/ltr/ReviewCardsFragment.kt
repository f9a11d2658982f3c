/*
 * Shows the cards of the current long-term review in a RecyclerView, with taps on the screen and
 * the back arrow writing step numbers into the activity's highlightedIndex. Both view models come
 * from the activity scope, so this fragment shares their state with the activity and with any
 * sibling fragment that requests the same classes.
 */
package com.pelmebex.android.content.learning.ltr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentReviewCardsBinding
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.expandTouchableArea

class ReviewCardsFragment: Fragment() {

    private lateinit var binding: FragmentReviewCardsBinding
    private lateinit var ltrActivityViewModel : LTRActivityViewModel
    private lateinit var reviewCardsViewModel: ReviewCardsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_review_cards,
            container, false
        )

        // Scoping to requireActivity() yields the same instances the activity and other fragments
        // get, and requires the fragment to be attached when onCreateView runs.
        ltrActivityViewModel = ViewModelProvider(requireActivity()).get(LTRActivityViewModel::class.java)
        reviewCardsViewModel = ViewModelProvider(requireActivity()).get(ReviewCardsViewModel::class.java)

        with(binding) {
            root.setOnClickListener { onStateFiveClick(it) }
            backArrow.setOnClickListener { onStateThreeClick(it) }
            root.setOnClickListener { onSecondStateThreeClick(it) }
            // Widens the back arrow's touch area by 14F so that taps near its edge still reach it.
            backArrow.expandTouchableArea(14F)

            val reviewCardAnimator = tappingCardsList.itemAnimator
            (reviewCardAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            // Lets RecyclerView skip re-measuring the list itself when adapter contents change.
            tappingCardsList.setHasFixedSize(true)
            tappingCardsList.layoutManager = LinearLayoutManager(root.context)
            tappingCardsList.adapter = ReviewCardAdapter(
                LongTermReviewManager.getLongTermReview()!!,
                reviewCardsViewModel,
                ltrActivityViewModel.isPlaying
            )
        }

        return binding.root
    }

    private fun onStateFiveClick(view: View) {
        ltrActivityViewModel.highlightedIndex.setValue(5)
    }

    private fun onStateThreeClick(view: View) {
        ltrActivityViewModel.highlightedIndex.setValue(3)
    }

    private fun onSecondStateThreeClick(view: View) {
        ltrActivityViewModel.highlightedIndex.setValue(3)
    }

    override fun getEnterTransition(): Any? {
        return UIUtil.createTransitionSet(R.id.rootBG, R.id.reviewCardsRootView, 80)
    }
}
