/*
 * Shows one block of goal text on a lesson cover page, taking either the conversation goals or the
 * grammar goals from a view model shared across the activity. newInstance stores the chosen type
 * as its enum ordinal in the fragment arguments. onCreate fetches the shared view model, and
 * onCreateView turns the stored ordinal back into the enum and copies the matching text into the
 * inflated layout. Because the view model is scoped to the activity, every page of the cover reads
 * the same goal texts.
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
import com.pelmebex.android.databinding.ItemGoalsBodyBinding

/**
 * One page of the lesson cover: the chapter's conversation goals or its grammar goals, as built by
 * the activity-scoped [LessonCoverSlideFragmentVM].
 */
class StartSlideGoalsFragment : Fragment() {

    lateinit var binding: ItemGoalsBodyBinding
    /**
     * Obtained from the activity's ViewModelProvider in onCreate, which runs before onCreateView
     * reads it.
     */
    lateinit var lessonCoverSlideFragmentVM: LessonCoverSlideFragmentVM

    /**
     * The ordinal of each constant is what newInstance stores, so reordering the constants changes
     * which goals an existing argument selects.
     */
    enum class GoalsType {
        GOALS_TYPE_CONVERSATION,
        GOALS_TYPE_GRAMMAR
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lessonCoverSlideFragmentVM = ViewModelProvider(requireActivity()).get(LessonCoverSlideFragmentVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.item_goals_body, container, false)

        // A missing argument shows the conversation goals.
        val goalsType = GoalsType.values()[requireArguments().getInt(EXTRA_GOALS_TYPE, 0)]
        // Ordinal 0 gives the conversation goals and 1 the grammar goals. An ordinal outside the
        // enum would throw from values() above.
        binding.goalsText.text = when (goalsType) {
            GoalsType.GOALS_TYPE_CONVERSATION -> lessonCoverSlideFragmentVM.conversationGoals
            GoalsType.GOALS_TYPE_GRAMMAR -> lessonCoverSlideFragmentVM.grammarGoals
        }

        return binding.root
    }

    companion object {
        private const val EXTRA_GOALS_TYPE = "extra_goals_type"

        fun newInstance(goalsType: GoalsType): StartSlideGoalsFragment {
            val fragment = StartSlideGoalsFragment()
            // For example, GOALS_TYPE_GRAMMAR is stored as 1. The fragment manager keeps arguments
            // across recreation, so the choice survives a configuration change.
            fragment.arguments = Bundle().apply { putInt(EXTRA_GOALS_TYPE, goalsType.ordinal) }
            return fragment
        }
    }
}
