package com.pelmebex.android.stats.model

import com.pelmebex.android.content.learning.assessment.slides.AssessmentEndSlide
import com.pelmebex.android.content.learning.assessment.slides.AssessmentSlide
import com.pelmebex.android.content.learning.assessment.slides.AssessmentStartSlide
import com.pelmebex.android.content.learning.assessment.slides.ConversationQuestionSlide
import com.pelmebex.android.content.learning.assessment.slides.CulturalQuestionSlide
import com.pelmebex.android.content.learning.assessment.slides.SentenceBuilderSlide
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.Unit
import kotlin.math.floor
import kotlin.math.ln

/**
 * Placement test that binary-searches the chapters of an [Assessment], serving question slides
 * for the current chapter and narrowing the searched range as chapters are passed or failed.
 */
class PlacementTest internal constructor(
        courseDataChapter: com.pelmebex.android.content.room.Chapter,
        unit: Unit,
        course: Course,
        assessment: Assessment
) : AssessmentExercise(courseDataChapter, unit, course) {

    enum class PassingState {
        PASSED,
        FAILED,
        IN_PROGRESS,
    }

    private var lowIndex: Int = 0

    private val searchChapters: List<Chapter> = assessment.getChaptersForUnitLimit(unitLimit)

    private var highIndex: Int

    private var currentIndex: Int

    private val questionsByHash = linkedMapOf<Int, AssessmentQuestion>()

    private val searchDepth : Int

    private val answerLimit : Int

    private val questionLimit : Int

    /**
     * Running budget of slides served
     */
    private var slideBudget : Int

    init {
        highIndex = searchChapters.size - 1
        // The midpoint rounds down. For indexes 0..9 the current index is 4.
        currentIndex = floor((highIndex + lowIndex).toFloat() / 2).toInt()

        // Number of halving steps needed to search the chapter range
        searchDepth = Math.floor(ln(highIndex.toDouble()) / ln(2.toDouble())).toInt() + 1

        // With 10 chapters, highIndex 9 gives searchDepth floor(3.17)+1 = 4. That makes
        // answerLimit 8, questionLimit 12 and slideBudget 25.
        answerLimit = searchDepth * 2
        questionLimit = searchDepth * 3

        // Six slides per search level plus one
        slideBudget = ((searchDepth * 3) * 2) + 1
    }

    override fun loadQuestions(sourceSlides: List<AssessmentSlide>) {

        // Cleared so that getPassingState and submitAnswer only see the current chapter's
        // questions.
        questionsByHash.clear()

        sourceSlides.forEach { slide ->
            if(slide is ConversationQuestionSlide
            || slide is SentenceBuilderSlide
            || slide is CulturalQuestionSlide) {
                // Keyed by the slide's hashCode. submitAnswer and skipQuestion must pass that
                // same hash.
                slide.hashCode().let {
                    questionsByHash[it] = AssessmentQuestion.CREATOR.createFromSlide(
                        slide, unitNumber, chapterNumber
                    )
                }
            }
        }

    }

    override fun prepareContent() {

        val questionSlides = arrayListOf<AssessmentSlide>()

        // The start slide is added only on the first call. Later calls append to the existing
        // slides.
        if(slides.isEmpty()) slides = arrayListOf(AssessmentStartSlide())

        val slideSetHelper = SlideSetHelper

        val conversationSlideset = slideSetHelper.buildConversationSlides(
                getCurrentChapter(),
                slideCountArg = 2
        )

        questionSlides.addAll(conversationSlideset.first)

        // Chapters backing the conversation slides
        this.chapters = mutableListOf(conversationSlideset.second)

        questionSlides.addAll(
                slideSetHelper.buildSentenceBuilderSlides(
                    getCurrentChapter(),
                    slideCountArg = 3
                )
        )

        // Keep the answered questions before loading the new ones
        questions.putAll(questionsByHash.filter { it.value.answered })

        // Must run after the putAll above, because loadQuestions clears questionsByHash.
        loadQuestions(questionSlides)

        slides.addAll(questionSlides)

    }

    override fun submitAnswer(hashCode: Int, answer: String) {

        // Throws for a hash not loaded for the current chapter.
        questionsByHash[hashCode]!!.handleAnswer(answer)

    }

    override fun submitAnswer(hashCode: Int, answer: List<WordBank>, lcAnswerText: List<String>) {
        questionsByHash[hashCode]!!.handleAnswer(answer, lcAnswerText)
    }

    /**
     * Narrows the search by the result of the current chapter; returns the number of slides added
     */
    fun advanceSearch(passed: Boolean) : Int {

        // The size is taken before this step so the return value counts only the slides appended
        // here.
        val homeQuestionSize = slides.size

        // A passed chapter becomes the lower bound and a failed one the upper bound.
        if(passed) {
            lowIndex = currentIndex
        } else {
            highIndex = currentIndex
        }

        // Search finished: settle the current chapter and end the test
        if(highIndex - lowIndex <= 1) {

            // A final pass places one chapter above the passed one. A final failure with lowIndex
            // 0 places at the first chapter. Otherwise the failed chapter stays current.
            if(passed) currentIndex++
            else if (lowIndex == 0) {
                currentIndex = 0
            }

            // Keep the answered questions of the chapter the search ends on
            questions.putAll(questionsByHash.filter { it.value.answered })
            slides.add(AssessmentEndSlide())

            return slides.size - homeQuestionSize

        } else {

            currentIndex = floor((highIndex + lowIndex).toFloat() / 2).toInt()
            // Loads fresh slide set to slides list
            prepareContent()

            val size = slides.size - homeQuestionSize

            // Adjusts the budget by how far the new set differs from six slides. For example, 8
            // new slides add 2 and 5 new slides subtract 1.
            slideBudget += size - 6

            return size

        }

    }

    fun getAnswerLimit(): Int = answerLimit

    fun getCurrentChapter(): Chapter = searchChapters[currentIndex]

    fun getSlideBudget() : Int = slideBudget

    fun skipQuestion(hashCode: Int) {
        questionsByHash[hashCode]!!.skipQuestion()
    }

    /**
     * Fails as soon as two answered questions are wrong. Passes only when every loaded question is
     * answered, so an empty map counts as PASSED.
     */
    fun getPassingState() : PassingState {

        var state = PassingState.IN_PROGRESS

        var answered = 0

        var incorrect = 0

        questionsByHash.entries.forEach {
            if(it.value.answered) {
                answered++
                if(!it.value.correct) {
                    if(++incorrect >= 2) {
                        return PassingState.FAILED
                    }
                }
            }
        }

        if(answered == questionsByHash.size) state = PassingState.PASSED

        return state
    }

    fun getPlacementLocation() : PlacementLocation {

        val ctrlChapter = getCurrentChapter()

        return PlacementLocation(ctrlChapter.unitNum, ctrlChapter.chapterNum)

    }

    fun getQuestionLimit(): Int = questionLimit

    companion object

}
