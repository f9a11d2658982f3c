/*
 * Shows an explanation screen whose only behaviour is to be dismissed: the close button, the
 * got-it button and a tap on the root frame each set highlightedIndex to 3 on the activity-scoped
 * LTRActivityViewModel, the same value the memorize screen's dismiss paths use. No other state is
 * read or written, and because the root frame is the view returned as the fragment's view, a tap
 * on it that no child consumes also closes the screen.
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
import com.pelmebex.android.databinding.FragmentRevprogExplanationBinding
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.applyTextSize

class ReviewProgressExplanationFragment : Fragment() {

    lateinit var binding: FragmentRevprogExplanationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_revprog_explanation, container, false)
        val reviewActiveModel = ViewModelProvider(requireActivity()).get(LTRActivityViewModel::class.java)
        binding.btnClose.setOnClickListener {
            reviewActiveModel.highlightedIndex.value = 3
        }
        binding.btnGotIt.setOnClickListener {
            reviewActiveModel.highlightedIndex.value = 3
        }
        binding.rootFrame.setOnClickListener {
            reviewActiveModel.highlightedIndex.value = 3
        }
        applyTextSize(binding.btnClose, 14f)

        return binding.rootFrame
    }

    // Transition targeting the background and this screen's root view
    override fun getEnterTransition(): Any? {
        return UIUtil.createTransitionSet(R.id.rootBG, R.id.revprogExplanationRootView)
    }
}
