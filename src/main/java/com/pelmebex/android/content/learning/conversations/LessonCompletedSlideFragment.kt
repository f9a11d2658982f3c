/*
 * Final slide of a lesson, showing a completion message taken from the shared lesson in
 * slidesActivityVM.
 */
package com.pelmebex.android.content.learning.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentSlideLessonComplete2Binding

class LessonCompletedSlideFragment : SlideFragment() {
    lateinit var binding: FragmentSlideLessonComplete2Binding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_slide_lesson_complete2, container, false)
        val lesson = slidesActivityVM.lesson
        // Review lessons get the recap wording, and other lessons get a message filled in with
        // their lesson number.
        binding.completedLessonText.text = if (lesson.isReview) getString(R.string.youve_completed_recap) else getString(R.string.youve_completed_lesson_num, lesson.lessonNumber)
        return binding.root
    }
}
