/*
 * Builds the slide sequence for a unit assessment: a start slide, conversation sets, sentence
 * builder slides, then an end slide. All of these come from the chapters that the given Assessment
 * holds for this unit. prepareContent stores the slides, and the chapters returned alongside the
 * conversation slides, on the exercise before passing the slides to loadQuestions.
 */
package com.pelmebex.android.stats.model

import com.pelmebex.android.content.learning.assessment.slides.AssessmentEndSlide
import com.pelmebex.android.content.learning.assessment.slides.AssessmentSlide
import com.pelmebex.android.content.learning.assessment.slides.AssessmentStartSlide
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.Unit

/** Exercise that tests a user in a unit. */
class UnitTest(courseDataChapter: com.pelmebex.android.content.room.Chapter, unit: Unit, course: Course,
               private val assessment: Assessment? = null) : AssessmentExercise(courseDataChapter, unit, course) {

    override fun prepareContent() {
        // Throws when no assessment was supplied, since it defaults to null. Past this line the
        // val is smart-cast to non-null.
        assessment!!
        val slides = mutableListOf<AssessmentSlide>()

        // Start
        slides     += AssessmentStartSlide()

        val chapters = assessment.getChaptersForUnit(unitNumber)
        val slideSetHelper = SlideSetHelper

        val (conversationSlides, startConversationChapters) =
                slideSetHelper.buildConversationSetSlides(
                        chapters,
                        conversationCount = 2,
                        conversationSetSize = 4)
        slides += conversationSlides
        this.chapters = startConversationChapters
        // Takes the full chapter list for the unit, not the narrower set returned with the
        // conversation slides.
        slides += slideSetHelper.distributeSentenceBuilderSlides(chapters, sentenceBuilderCount=20)

        // End
        slides     += AssessmentEndSlide()

        this.slides = slides
        loadQuestions(this.slides)
    }

}
