/*
 * Turns a chapter's conversation questions, cultural quizzes and sentence builders into assessment
 * slides by random sampling through ArrayUtils. Each builder takes a count, where -1 means every
 * item. The set builders first use sampleEvenly to pick chapters spread across the list, then
 * build slides for each chapter. Sentence-builder slides can be drawn with a weight chosen by
 * difficulty. distributeSentenceBuilderSlides splits a total count over chapters and then samples
 * only each chapter's unit-test builders.
 */
package com.pelmebex.android.stats.model

import com.pelmebex.android.content.learning.assessment.slides.AssessmentSlide
import com.pelmebex.android.content.learning.assessment.slides.ConversationIntroSlide
import com.pelmebex.android.content.learning.assessment.slides.ConversationQuestionSlide
import com.pelmebex.android.content.learning.assessment.slides.CulturalQuestionSlide
import com.pelmebex.android.content.learning.assessment.slides.SentenceBuilderSlide

object SlideSetHelper {

    /**
     * Passes the list, the count (all items when it is -1) and a weight for each difficulty to
     * ArrayUtils.weightedRandomSample, then wraps each pick in a slide. The when covers all three
     * levels, so adding a new level needs a weight here.
     */
    private fun internalSentenceBuilderSetWeighted(
            sentenceBuilders: List<SentenceBuilder>, slideCountArg: Int, highWeight: Int,
            midWeight: Int, lowWeight: Int
    ): List<SentenceBuilderSlide> {
        return ArrayUtils.weightedRandomSample(sentenceBuilders,
                if (slideCountArg == -1) sentenceBuilders.size else slideCountArg
        ) {
            when (it.difficulty) {
                SentenceBuilderDifficulty.HIGH -> highWeight
                SentenceBuilderDifficulty.MEDIUM -> midWeight
                SentenceBuilderDifficulty.LOW -> lowWeight
            }
        }.map { SentenceBuilderSlide(it) }
    }

    /**
     * When no questions are sampled, this returns no slides at all, so no intro slide is added
     * either; the chapter is always returned unchanged.
     */
    fun buildConversationSlides(
        chapterData: Chapter, slideCountArg: Int
    ): Pair<List<AssessmentSlide>, Chapter> {
        val questions = ArrayUtils.randomSample(chapterData.conversationQuiz.questions,
            if (slideCountArg == -1) chapterData.conversationQuiz.questions.size else slideCountArg)
        if (questions.isEmpty()) return Pair(emptyList(), chapterData)

        val slides = arrayListOf<AssessmentSlide>()
        val conversationQuestions = arrayListOf<String>()
        for (question in questions) {
            slides.add(ConversationQuestionSlide(question, chapterData.getAudioId()))
            conversationQuestions.add(question.question)
        }
        // The intro is inserted first and lists the text of each sampled question, in the same
        // order as the question slides that follow it.
        slides.add(0, ConversationIntroSlide(conversationQuestions, chapterData.getAudioId()))

        return Pair(slides, chapterData)
    }

    fun buildCulturalSlides(chapterData: Chapter, slideCountArg: Int): List<AssessmentSlide> {
        val quizzes =
            ArrayUtils.randomSample(chapterData.culturalNoteQuizzes,
            if (slideCountArg == -1) chapterData.culturalNoteQuizzes.size else slideCountArg)
        return quizzes.map { CulturalQuestionSlide(it, chapterData.getAudioId()) }
    }

    /**
     * Returns size elements. When size is at most half the list, it picks one element at random
     * from each of size consecutive ranges, so the picks are spread across the list and no index
     * repeats.
     */
    fun <T> sampleEvenly(array: List<T>, size: Int): ArrayList<T> {

        val arrSize = array.size
        // When more than half the elements are wanted, fall back to a plain random sample
        if (size * 2 > arrSize) {
            return ArrayUtils.randomSample(array, size)
        }

        val sample = ArrayList<T>(size)
        for (i in 0 until size) {
            // Split the array into size evenly sized sections, and for each section,
            // select an element at random to add to the sample
            val from = Math.floor(i.toDouble() / size * arrSize).toInt()
            val to = Math.floor((i + 1.0) / size * arrSize).toInt()
            // Math.random() is below 1, so idx stays in [from, to). For example, 10 items and size
            // 3 give ranges 0-2, 3-5 and 6-9. Each range holds at least two items because size is
            // at most half of arrSize.
            val idx = from + Math.floor(Math.random() * (to - from)).toInt()
            sample.add(array[idx])
        }
        return sample
    }

    /**
     * Picks conversationCount chapters spread over the list and shuffles them, so slide order does
     * not follow chapter order. It then joins each chapter's conversation slides, with
     * conversationSetSize questions each. The returned chapters are in slide order, including any
     * chapter that produced no slides.
     */
    fun buildConversationSetSlides(
        chapters: List<Chapter>,
        conversationCount: Int,
        conversationSetSize: Int
    ): Pair<List<AssessmentSlide>, List<Chapter>> {
        val selectedConversations = sampleEvenly(chapters, conversationCount)
        selectedConversations.shuffle()

        val slides = selectedConversations
            .flatMap { buildConversationSlides(it, conversationSetSize).first }

        return Pair(slides, selectedConversations.map { it })
    }

    /**
     * Gives every chapter floor(sentenceBuilderCount / chapters.size) slides and hands out the
     * remainder one by one through sampleEvenly. For example, 7 slides over 3 chapters gives each
     * chapter 2, then 1 extra to one chapter. Each chapter then draws only its unit-test builders,
     * weighted 100, 10 and 1 for high, medium and low.
     */
    fun distributeSentenceBuilderSlides(
        chapters: List<Chapter>,
        sentenceBuilderCount: Int
    ): List<AssessmentSlide> {
        val setSize = chapters.size
        val slidesPerConversation = Math.floor(sentenceBuilderCount.toDouble() / setSize).toInt()
        val leftOverSlides = sentenceBuilderCount - setSize * slidesPerConversation

        val assignedConversations = chapters.map {
            DataWithCount(
                it,
                slidesPerConversation
            )
        }
        if (leftOverSlides > 0) {
            // Only count is changed here, so this relies on the sampled entries being the same
            // objects as those in assignedConversations. The returned list itself is discarded.
            sampleEvenly(assignedConversations, leftOverSlides).apply { forEach { it.count++ } }
        }

        return assignedConversations
            .flatMap {
            buildUnitTestWeightedSlides(
                it.chapterData,
                it.count,
                100,
                10,
                1
            )
        }
            .toList()
    }

    /**
     * Uses uniform sampling that ignores both difficulty and unitTest, unlike the two weighted
     * builders below.
     */
    fun buildSentenceBuilderSlides(chapterData: Chapter, slideCountArg: Int): List<AssessmentSlide> {
        val sentenceBuilders =
            ArrayUtils.randomSample(chapterData.sentenceBuilder,
                if (slideCountArg == -1) chapterData.sentenceBuilder.size else slideCountArg
            )
        return sentenceBuilders.map { SentenceBuilderSlide(it) }
    }

    fun buildWeightedSentenceBuilderSlides(
        chapterData: Chapter, slideCount: Int, highWeight: Int,
        midWeight: Int, lowWeight: Int
    ): List<AssessmentSlide> {
        return internalSentenceBuilderSetWeighted(chapterData.sentenceBuilder, slideCount, highWeight,
            midWeight, lowWeight
        )
    }

    fun buildUnitTestWeightedSlides(
        chapterData: Chapter, slideCount: Int, highWeight: Int,
        midWeight: Int, lowWeight: Int
    ): List<AssessmentSlide> {
        // The filter runs first, so a slideCount of -1 means the number of unit-test builders, not
        // the number of all builders.
        return internalSentenceBuilderSetWeighted(chapterData.sentenceBuilder.filter { it.unitTest },
                slideCount,
                highWeight,
                midWeight,
                lowWeight)
    }
}
