/*
 * Builds one slide fragment per lesson slide, picking the class from the slide's type string and
 * passing the slide's index as "extra_slide_num", the argument SlideFragment reads. Test slides
 * get a display-specific fragment only when the interactive quiz preference is on or the lesson is
 * a review; otherwise they get the plain TestSlideFragment. An unknown type yields a bare Fragment
 * with none of the slide behaviour.
 */
package com.pelmebex.android.content.learning.conversations

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pelmebex.android.MangoApp
import com.pelmebex.android.content.data.lessons.Lesson
import com.pelmebex.android.content.data.lessons.Slide
import com.pelmebex.android.util.SharedPreferencesUtil
import javax.inject.Inject

class SlidePagerAdapter(fragmentManager: FragmentManager,
                        private val lesson: Lesson) : FragmentStatePagerAdapter(fragmentManager) {
    init {
        // Injection runs in init, and the lateinit property below has no initializer, so its later
        // declaration does not overwrite the injected value.
        MangoApp.mangoAppComponent.injectSlidePagerAdapter(this)
    }

    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    override fun getCount(): Int {
        return lesson.slides.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages instead of
        // reusing them.
        return POSITION_NONE
    }

    override fun getItem(num: Int): Fragment {
        val slide = lesson.slides[num]
        val fragment = when (slide.type) {
            "note" -> NoteSlideFragment()
            "presentation" -> PresentationSlideFragment()
            "test" -> {
                val testFragment =
                        if (sharedPreferencesUtil.isInteractiveQuizEnabled() || lesson.isReview) {
                            when (slide.testSlideDisplayType) {
                                Slide.TestSlideDisplayType.NONE -> TestSlideFragment()
                                Slide.TestSlideDisplayType.READING -> TestReadingSlideFragment()
                                Slide.TestSlideDisplayType.LISTENING -> TestListeningSlideFragment()
                            }
                        } else {
                            TestSlideFragment()
                        }
                testFragment
            }
            "conversation" -> ConversationSlideFragment()
            "lesson-cover" -> LessonCoverSlideFragment()
            "lesson-end" -> LessonCompletedSlideFragment()
            else -> Fragment()
        }

        val bundle = Bundle()
        bundle.putInt("extra_slide_num", num)
        fragment.arguments = bundle

        return fragment
    }
}
