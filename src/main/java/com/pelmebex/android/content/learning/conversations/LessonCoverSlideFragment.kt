/*
 * Renders the lesson cover slide: a header photo, chapter and lesson titles, and a two-page pager
 * that only the tabs can move between goal pages. Display state sits in an activity-scoped
 * LessonCoverSlideFragmentVM, so the photo, the built goal text and the chosen page outlast this
 * view. onCreate must run before onCreateView because the latter reads that view model.
 * onCreateView asks for a photo fetch or goal building only when the view model has none yet. All
 * lesson data is read from slidesActivityVM.
 */
package com.pelmebex.android.content.learning.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.databinding.FragmentSlideCoverBinding
import javax.inject.Inject

class LessonCoverSlideFragment : SlideFragment() {

    @Inject
    lateinit var courseDataDB: CourseDataDB

    lateinit var binding: FragmentSlideCoverBinding
    lateinit var lessonCoverSlideFragmentVM: LessonCoverSlideFragmentVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MangoApp.mangoAppComponent.injectLessonCoverSlideFragment(this)

        // Scoped to the activity, not this fragment, so the same instance survives view recreation
        // and keeps the photo, goals and page.
        lessonCoverSlideFragmentVM = ViewModelProvider(requireActivity())[LessonCoverSlideFragmentVM::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_slide_cover, container, false)

        // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
        // view does not leave the old binding registered.
        lessonCoverSlideFragmentVM.photoBitmap.observe(
            viewLifecycleOwner,
            Observer { bitmap -> binding.headerBackground.setImageBitmap(bitmap) }
        )
        // Fetch once per view model; on recreation the observer above redelivers the cached bitmap
        // instead.
        if (lessonCoverSlideFragmentVM.photoBitmap.value == null) {
            // Both the lesson service and the target dialect are force-unwrapped, so a null in
            // either throws here.
            lessonCoverSlideFragmentVM.fetchPhoto(
                    slidesActivityVM.lessonService?.learningExercise!!.course.targetDialect!!
            )
        }

        // buildGoalStrings appends to the view model's builders, so running it again would repeat
        // the text; this emptiness check prevents that.
        if (lessonCoverSlideFragmentVM.conversationGoals.isEmpty()) {
            lessonCoverSlideFragmentVM.buildGoalStrings(
                    slidesActivityVM.lesson.chapter,
                    slidesActivityVM.lesson.hasEnglishTargetDialect
            )
        }


        // Setup ViewPager
        binding.viewPager.adapter =
                LessonCoverSlideAdapter(this, slidesActivityVM.lesson.isReview)
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false

        // The two false flags turn off auto-refresh and smooth scrolling on tab selection; the
        // labels must follow the page order that LessonCoverSlideAdapter uses for recap and normal
        // lessons.
        val mediator = TabLayoutMediator(
            binding.tabs,
            binding.viewPager,
            false,
            false
        ) { tab, position ->
            tab.text = (
                if (position == 0) {
                    getString(
                        if (slidesActivityVM.lesson.isReview) R.string.options
                        else R.string.conversation
                    )
                } else {
                    getString(
                        if (slidesActivityVM.lesson.isReview) R.string.goals
                        else R.string.grammar
                    )
                }
            )
        }
        mediator.attach()

        // currentPage starts at -1, so a fresh view model leaves the pager on page 0; a saved 1
        // reopens the second tab.
        if (lessonCoverSlideFragmentVM.currentPage >= 0) {
            binding.viewPager.setCurrentItem(lessonCoverSlideFragmentVM.currentPage)
        }

        // Setup Title Labels
        binding.chapterTitle.text = getString(
                R.string.chapter_num_and_name,
                slidesActivityVM.lesson.chapterNumber,
                slidesActivityVM.lesson.sourceName
        )
        binding.lessonTitle.text =
                if (slidesActivityVM.lesson.isReview) {
                    getString(R.string.chapter_recap)
                } else {
                    getString(R.string.lesson_number, slidesActivityVM.lesson.lessonNumber)
                }

        // Describe the header image with the chapter and lesson titles.
        binding.headerBackground.contentDescription =
                getString(
                        R.string.lt_chapter_lessons,
                        binding.chapterTitle.text,
                        binding.lessonTitle.text
                )

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The page is stored only when state is saved, and it is read back in the next
        // onCreateView.
        lessonCoverSlideFragmentVM.currentPage = binding.viewPager.currentItem
    }

}
