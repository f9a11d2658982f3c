/*
 * Shows a lesson cover's conversation goals and grammar goals in two goal panels. The view model
 * is scoped to the activity, so the texts read here are whatever other parts of that activity set
 * on LessonCoverSlideFragmentVM. onCreate obtains the view model before onCreateView uses it. The
 * texts are read once when the view is built, so later changes are not shown.
 */
package com.pelmebex.android.content.learning.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentStartSlideCombinedGoalsBinding

class StartSlideCombinedGoalsFragment : Fragment() {

    lateinit var binding: FragmentStartSlideCombinedGoalsBinding
    lateinit var lessonCoverSlideFragmentVM: LessonCoverSlideFragmentVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // View Model
        lessonCoverSlideFragmentVM = ViewModelProvider(requireActivity()).get(LessonCoverSlideFragmentVM::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_start_slide_combined_goals,
            container,
            false)



        binding.goalsPrimary.titleText.text = requireContext().getString(R.string.conversation_goals_title)
        binding.goalsPrimary.goalsBody.goalsText.text = lessonCoverSlideFragmentVM.conversationGoals
        binding.goalsSecondary.titleText.text = requireContext().getString(R.string.grammar_goals_title)
        binding.goalsSecondary.goalsBody.goalsText.text = lessonCoverSlideFragmentVM.grammarGoals

        return binding.root
    }
}
