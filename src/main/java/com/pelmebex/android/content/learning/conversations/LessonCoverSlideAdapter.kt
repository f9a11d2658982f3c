package com.pelmebex.android.content.learning.conversations

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class LessonCoverSlideAdapter(activity: LessonCoverSlideFragment, private val isRecap: Boolean) :
        FragmentStateAdapter(activity) {

    /**
     * Always two pages: 0 is options or conversation goals, 1 is combined goals or grammar goals.
     * The tab titles in LessonCoverSlideFragment assume this same order and count.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        if (position == 0) {
            // Recap lessons show the options page instead of the conversation goals.
            return if (isRecap) {
                StartSlideOptionsFragment()
            } else {
                StartSlideGoalsFragment.newInstance(
                        StartSlideGoalsFragment.GoalsType.GOALS_TYPE_CONVERSATION
                )
            }
        }
        // Recap lessons show the combined goals instead of the grammar goals.
        return if (isRecap) {
            StartSlideCombinedGoalsFragment()
        } else {
            StartSlideGoalsFragment.newInstance(
                    StartSlideGoalsFragment.GoalsType.GOALS_TYPE_GRAMMAR
            )
        }
    }
}
