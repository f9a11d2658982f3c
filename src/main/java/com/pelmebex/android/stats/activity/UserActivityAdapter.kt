/*
 * Supplies a ViewPager2 with two pages: position 0 shows a UsageLogEntryFragment, and every other
 * position shows an AssessmentLogEntryFragment.
 */
package com.pelmebex.android.stats.activity

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class UserActivityAdapter(activity: FragmentActivity)
    : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): LogEntryFragment {
        return if (position == 0) UsageLogEntryFragment() else AssessmentLogEntryFragment()
    }

}
