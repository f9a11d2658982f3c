/*
 * Supplies one RecentLanguageFragment per dialect key to a ViewPager2, using each key's hash code
 * as its stable item id.
 */
package com.pelmebex.android.content.navigation.dialects.courses

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class RecentLanguagePagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var dialectKeys = listOf<String>()

    override fun getItemCount(): Int {
        return dialectKeys.size
    }

    override fun createFragment(position: Int): Fragment {
        return RecentLanguageFragment.newInstance(dialectKeys[position])
    }

    /**
     * Ids let the pager match kept fragments to keys after the list changes. Keys with equal hash
     * codes would share an id.
     */
    override fun containsItem(itemId: Long) = dialectKeys.find { it.hashCode().toLong() == itemId } != null

    override fun getItemId(position: Int) = dialectKeys[position].hashCode().toLong()
}
