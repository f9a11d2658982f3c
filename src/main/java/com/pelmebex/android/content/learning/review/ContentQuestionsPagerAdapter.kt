/*
 * Supplies a two-page ViewPager for a reading or listening question screen, with no fragments of
 * its own. Page 0 holds the passage and page 1 holds the questions. Each page is inflated here and
 * handed to the host fragment, whose setup methods fill it in. The inflated view also serves as
 * the page key.
 */
package com.pelmebex.android.content.learning.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.rl.listening.RLListeningQuestionFragment
import com.pelmebex.android.content.learning.rl.reading.RLReadingQuestionFragment

class ContentQuestionsPagerAdapter(private val frag: Fragment) : PagerAdapter() {

    override fun getCount(): Int {
        return 2
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself, so a page matches only its own view.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val li = LayoutInflater.from(container.context)
        val view : View
        // On page 0 a listening host gets the listening layout, and any other host is cast to
        // RLReadingQuestionFragment.
        if (position == 0) {
            if(frag is RLListeningQuestionFragment) {
                view = li.inflate(R.layout.fragment_listening, container, false)
                (frag as RLListeningQuestionFragment).setupContentView(view as ConstraintLayout)
            }

            else {
                view = li.inflate(R.layout.fragment_reading, container, false)
                (frag as RLReadingQuestionFragment).setupContentView(view as ConstraintLayout)
            }
        }
        else {
            // Page 1 uses the same layout for both host types; a host of neither type gets the
            // layout left unfilled.
            view = li.inflate(R.layout.fragment_rl_questions, container, false)
            if(frag is RLListeningQuestionFragment) {
                (frag as RLListeningQuestionFragment).setupQuestions(view as ConstraintLayout)
            } else if (frag is RLReadingQuestionFragment) {
                (frag as RLReadingQuestionFragment).setupRecyclerView(view as ConstraintLayout)
            }
        }

        // The page has to be added to the container here, because the pager shows only what
        // instantiateItem attaches.
        container.addView(view)
        return view
    }
}
