/*
 * Builds a chapter quiz's slide list from a parsed Chapter and passes it to the base class to load
 * questions.
 */
package com.pelmebex.android.stats.model

import com.pelmebex.android.content.learning.assessment.slides.AssessmentEndSlide
import com.pelmebex.android.content.learning.assessment.slides.AssessmentSlide
import com.pelmebex.android.content.learning.assessment.slides.AssessmentStartSlide

/** Representation of a chapter quiz assessment. */
class ChapterQuiz(
    courseDataChapter: com.pelmebex.android.content.room.Chapter,
    unit: com.pelmebex.android.content.room.Unit,
    course: com.pelmebex.android.content.room.Course,
    val assessmentChapter: Chapter? = null
) : AssessmentExercise(courseDataChapter, unit, course) {

    override fun prepareContent() {
        // Throws unless assessmentChapter was passed, so this method needs it despite the null
        // default.
        assessmentChapter!!
        val slides = arrayListOf<AssessmentSlide>()
        slides.add(AssessmentStartSlide())
        val slideSetHelper = SlideSetHelper
        // The slides keep a fixed order: start, conversation, weighted sentence builder, cultural,
        // end. chapters comes from the same call as the conversation slides.
        val quizSlidesAndChapters = slideSetHelper.buildConversationSlides(assessmentChapter, 4)
        slides.addAll(quizSlidesAndChapters.first)
        chapters = listOf(quizSlidesAndChapters.second)

        slides.addAll(slideSetHelper.buildWeightedSentenceBuilderSlides(assessmentChapter, 6, 10, 5, 1))
        slides.addAll(slideSetHelper.buildCulturalSlides(assessmentChapter, 2))

        slides.add(AssessmentEndSlide())
        this.slides = slides
        // Runs only after slides is assigned and passes the finished list.
        super.loadQuestions(this.slides)
    }

}
