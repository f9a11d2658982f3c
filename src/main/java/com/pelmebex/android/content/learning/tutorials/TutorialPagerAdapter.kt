/*
 * Feeds a ViewPager2 one TutorialFragment per slide, built from the slide at the same position in
 * the list.
 */
package com.pelmebex.android.content.learning.tutorials

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(activity: FragmentActivity, private val slides: List<TutorialSlide>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return slides.size
    }

    override fun createFragment(position: Int): TutorialFragment {
        return TutorialFragment.newInstance(slides[position])
    }
}
