/*
 * Gives ViewPager2 one fragment per assessment slide, choosing the fragment factory from the
 * slide's concrete type. The position indexes straight into the slides list, so the page count and
 * order follow the list as passed in. Question and sentence builder slides also pass their
 * hashCode to the fragment. A cultural question reuses the conversation question fragment, fed
 * with its cultural note question.
 */
package com.pelmebex.android.content.learning.assessment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelmebex.android.content.learning.assessment.slides.AssessmentEndSlide
import com.pelmebex.android.content.learning.assessment.slides.AssessmentSlide
import com.pelmebex.android.content.learning.assessment.slides.AssessmentStartSlide
import com.pelmebex.android.content.learning.assessment.slides.ConversationIntroSlide
import com.pelmebex.android.content.learning.assessment.slides.ConversationQuestionSlide
import com.pelmebex.android.content.learning.assessment.slides.CulturalQuestionSlide
import com.pelmebex.android.content.learning.assessment.slides.SentenceBuilderSlide
import com.pelmebex.android.content.learning.common.EndFragment
import com.pelmebex.android.content.learning.common.StartFragment

class AssessmentAdapter(fragmentActivity: FragmentActivity, private val slides: List<AssessmentSlide>) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int =
            slides.size

    override fun createFragment(position: Int): Fragment {
        val slide = slides[position]
        val fragment: Fragment
        // A slide type not matched below throws, so any new AssessmentSlide subtype needs its own
        // branch here.
        when (slide) {
            is AssessmentStartSlide ->
                fragment = StartFragment.newInstance(AssessmentActivityVM::class.java)
            is ConversationIntroSlide ->
                fragment = ConversationIntroFragment.newInstance(slide.questions, slide.audioId)
            is ConversationQuestionSlide ->
                fragment = ConversationQuestionFragment.newInstance(slide.question, slide.audioId, slide.hashCode())
            is SentenceBuilderSlide ->
                fragment = SentenceBuilderFragment.newInstance(slide.sentenceBuilder, slide.hashCode())
            is CulturalQuestionSlide ->
                fragment = ConversationQuestionFragment.newInstance(slide.culturalNoteQuestion, slide.audioId, slide.hashCode())
            is AssessmentEndSlide ->
                fragment = EndFragment.getEndFragment()
            else ->
                throw Exception("Unsupported Assessment Slide Type")
        }

        fragment.setMenuVisibility(true)
        return fragment
    }
}
