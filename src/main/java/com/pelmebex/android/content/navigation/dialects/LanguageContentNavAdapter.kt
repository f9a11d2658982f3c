/*
 * Supplies a two-page ViewPager2 with its fragments, creating a new learn tab for the first page
 * and a review tab for the second.
 */
package com.pelmebex.android.content.navigation.dialects

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragment
import com.pelmebex.android.content.navigation.dialects.courses.ReviewTabFragment

class LanguageContentNavAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

  override fun getItemCount(): Int {
    return 2
  }

  override fun createFragment(position: Int): Fragment {
    // Any position other than 0 gives the review tab.
    return if (position == 0) LearnTabFragment() else ReviewTabFragment()
  }
}
