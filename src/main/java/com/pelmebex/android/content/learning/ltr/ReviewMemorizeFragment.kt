/*
 * Shows the activity's prepared spannable text and offers two outcomes: dismissing the screen or
 * marking the current card as memorized. All three view models come from the activity's
 * ViewModelProvider, so this fragment reads and writes the same instances as the other screens of
 * that activity. Every dismiss path, including a tap on the frame itself, sets highlightedIndex to
 * 3, and the memorize button does the same after recording the answer.
 */
package com.pelmebex.android.content.learning.ltr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentMemorizeBinding
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.applyTextSize

class ReviewMemorizeFragment : Fragment() {

    lateinit var binding: FragmentMemorizeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_memorize, container, false)
        val reviewActiveModel = ViewModelProvider(requireActivity()).get(LTRActivityViewModel::class.java)
        val reviewSlideModel = ViewModelProvider(requireActivity()).get(ReviewSlideViewModel::class.java)
        val statsViewModel = ViewModelProvider(requireActivity()).get(LTRStatsViewModel::class.java)

        binding.targetText.text = reviewActiveModel.spannable

        binding.btnClose.setOnClickListener {
            reviewActiveModel.highlightedIndex.value = 3
        }
        binding.cancelButton.setOnClickListener {
            reviewActiveModel.highlightedIndex.value = 3
        }
        binding.frameContainer.setOnClickListener {
            reviewActiveModel.highlightedIndex.value = 3
        }
        binding.memorizeButton.setOnClickListener {
            // cardData must hold a card when the button is pressed, because the !! throws
            // otherwise; the answer is recorded with 0 before markCurrentCorrect runs.
            statsViewModel.recordAnswer(reviewSlideModel.cardData.value!!, 0)
            reviewActiveModel.highlightedIndex.value = 3
            reviewSlideModel.markCurrentCorrect()
        }

        applyTextSize(binding.btnClose, 14f)

        return binding.frameContainer
    }

    // Transition targeting the background and this screen's root view
    override fun getEnterTransition(): Any? {
        return UIUtil.createTransitionSet(R.id.rootBG, R.id.memorizeRootView)
    }
}
