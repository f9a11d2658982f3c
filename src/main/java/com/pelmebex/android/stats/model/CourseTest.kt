/*
 * Builds the slide list for a course test from an assessment's chapters: a start slide,
 * conversation sets, sentence builder slides, then an end slide. prepareContent also sets chapters
 * from the conversation builder's result, and only then calls loadQuestions on the finished
 * slides.
 */
package com.pelmebex.android.stats.model

import com.pelmebex.android.content.learning.assessment.slides.AssessmentEndSlide
import com.pelmebex.android.content.learning.assessment.slides.AssessmentSlide
import com.pelmebex.android.content.learning.assessment.slides.AssessmentStartSlide
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.Unit

class CourseTest(
    courseDataChapter: com.pelmebex.android.content.room.Chapter,
    unit: Unit,
    course: Course,
    private val assessment: Assessment?
) : AssessmentExercise(courseDataChapter, unit, course) {

    override fun prepareContent() {
        val output = ArrayList<AssessmentSlide>()
        output.add(AssessmentStartSlide())
        // Throws NullPointerException when no assessment was given.
        val chapterSet = assessment!!.getChaptersForUnitLimit(unitLimit)
        // A unitLimit above 1 passes 4 and 40 to the helpers; 1 or less passes 2 and 20, with 4
        // kept as the second conversation argument.
        if (unitLimit > 1) {
            val conversationSlides = SlideSetHelper
                .buildConversationSetSlides(chapterSet, 4, 4)
            output.addAll(conversationSlides.first)
            chapters = conversationSlides.second

            val sentenceBuilderSlides = SlideSetHelper
                .distributeSentenceBuilderSlides(chapterSet, 40)
            output.addAll(sentenceBuilderSlides)
        } else {
            val conversationSlides = SlideSetHelper
                .buildConversationSetSlides(chapterSet, 2, 4)
            output.addAll(conversationSlides.first)
            chapters = conversationSlides.second

            val sentenceBuilderSlides = SlideSetHelper
                .distributeSentenceBuilderSlides(chapterSet, 20)
            output.addAll(sentenceBuilderSlides)
        }
        output.add(AssessmentEndSlide())
        slides = output
        loadQuestions(slides)
    }
}
