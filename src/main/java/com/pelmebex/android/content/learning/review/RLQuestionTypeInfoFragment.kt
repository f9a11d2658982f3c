/*
 * Shows an informational card that is closed by setting submitLiveData in the activity-scoped
 * RLActivityVM to false. Tapping outside the card or pressing the close button writes that value,
 * while taps on the card itself are swallowed.
 */
package com.pelmebex.android.content.learning.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentRlQuestionTypeInfoBinding

class RLQuestionTypeInfoFragment : Fragment() {

    lateinit var rlActivityVM: RLActivityVM
    lateinit var binding: FragmentRlQuestionTypeInfoBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rl_question_type_info, container, false)
        // Scoped to the activity, so this fragment, the activity and RLPopupFragment share one
        // RLActivityVM.
        rlActivityVM = ViewModelProvider(requireActivity()).get(RLActivityVM::class.java)
        bindClickListeners()
        return binding.root
    }

    private fun bindClickListeners() {
        binding.root.setOnClickListener { rlActivityVM.submitLiveData.value = false }
        binding.closeButton.setOnClickListener { rlActivityVM.submitLiveData.value = false }
        // Swallows clicks on the card so they don't reach the dismissing root view.
        binding.cardViewWrapper.setOnClickListener { }
    }
}
