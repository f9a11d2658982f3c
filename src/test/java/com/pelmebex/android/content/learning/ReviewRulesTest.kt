/*
 * Checks two rules without going through the UI. The first is how RLPassage.answeredQuestionStats
 * scores answered questions per type. The second is how ReviewSlideViewModel queues, counts and
 * records long-term review cards. Both tests build their input as JSON read through the shared
 * objectMapper. The card test loads its cards into LongTermReviewManager, which the view model
 * reads and which holds each card's result afterward.
 */
package com.pelmebex.android.content.learning

import android.app.Application
import com.pelmebex.android.content.data.rl.RLPassage
import com.pelmebex.android.content.learning.ltr.ReviewSlideViewModel
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.longtermreview.model.LongTermReview
import com.pelmebex.android.objectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules reading/listening and long-term review rest on: the question scores per type, the answer flow of the cards. */
@RunWith(RobolectricTestRunner::class)
class ReviewRulesTest {

    /**
     * A question whose answer at index 0 is right and whose answer at index 1 is wrong; its texts
     * are empty.
     */
    private fun question(type: String) = """{"type": "$type", "text": [], "answerExplanation": [],
        "answers": [{"correct": true, "text": []}, {"correct": false, "text": []}]}"""

    @Test
    fun questionScoresArePerTypeRoundedAndATypeWithoutQuestionsScoresFull() {
        val types = listOf("gist", "gist", "gist", "detail", "detail", "other")
        // Only the questions matter here; the six questions take their types from the list above.
        val passage = objectMapper.readValue("""{"legal": "", "totalWords": 0, "uniqueWords": 0, "uniqueSpeakers": [],
            "speakerParagraphs": [], "vocabs": [], "concatenationChar": " ",
            "questions": [${types.joinToString { question(it) }}]}""", RLPassage::class.java)
        // main idea: right, right, wrong; detail: right, unanswered; the other type counts nowhere
        listOf(0, 0, 1, 0, -1, 0).forEachIndexed { i, answer -> passage.questions[i].selectedAnswer = answer }

        // Answer indexes are 0 for right, 1 for wrong and -1 for unanswered, and the stats map is
        // keyed by RLPassage's constants.
        val stats = passage.answeredQuestionStats()
        // Main idea: 2 right of 3 is 66.7%, and the expected 67 shows the result is rounded rather
        // than truncated.
        assertEquals(listOf(3, 2, 67), listOf(stats[RLPassage.KEY_TOTAL_MAIN_IDEA_QUESTIONS], stats[RLPassage.KEY_CORRECT_MAIN_IDEA_ANSWERS], stats[RLPassage.KEY_MAIN_IDEA_PERCENTAGE]))
        // Detail counts the unanswered question in its total of 2, so 1 right gives 50.
        assertEquals(listOf(2, 1, 50), listOf(stats[RLPassage.KEY_TOTAL_DETAIL_QUESTIONS], stats[RLPassage.KEY_CORRECT_DETAIL_ANSWERS], stats[RLPassage.KEY_DETAIL_PERCENTAGE]))
        // With no inference questions, 0 of 0 scores 100.
        assertEquals(listOf(0, 0, 100), listOf(stats[RLPassage.KEY_TOTAL_INFERENCE_QUESTIONS], stats[RLPassage.KEY_CORRECT_INFERENCE_ANSWERS], stats[RLPassage.KEY_INFERENCE_PERCENTAGE]))
    }

    @Test
    fun aCardAnsweredWrongComesBackLastAndOnlyItsFirstAnswerCounts() {
        // Three cards with ids 1 to 3, all at tier 0, with empty content references.
        val cards = (1..3).joinToString { id ->
            """{"courseId": "10.1", "id": $id, "tier": 0, "stepout": false, "direction": "TARGET_TO_SOURCE", "revision": 0,
               "introAudio": {"contentRef": "", "links": []}, "line": {"contentRef": ""}}"""
        }
        // The review is set in LongTermReviewManager before the view model is built, and the test
        // later reads the results back from it.
        LongTermReviewManager.setLongTermReview(objectMapper.readValue("""{"cards": [$cards]}""", LongTermReview::class.java))
        val slides = ReviewSlideViewModel(RuntimeEnvironment.getApplication() as Application)
        // This puts the first card in cardData; the loop below runs until cardData is null.
        slides.advanceToNextCard()

        // card 1 answered wrong, then right; the others right
        val met = mutableListOf<Int>()
        val done = mutableListOf<Int>()
        while (slides.cardData.value != null) {
            val card = slides.cardData.value!!
            done.add(slides.getCompletedCount())
            // Card 1 is answered false the first time it appears and true after that; every other
            // card is answered true.
            slides.submitAnswer(!(card.id == 1 && card.id !in met))
            met.add(card.id)
        }

        // Card 1, answered wrong, comes back after cards 2 and 3, giving four turns for three
        // cards.
        assertEquals(listOf(1, 2, 3, 1), met)
        // the card on screen and those queued are pending: the card sent back keeps the count down
        assertEquals(listOf(0, 0, 1, 2), done)
        // Once every card is answered right, all three count as completed.
        assertEquals(3, slides.getCompletedCount())
        assertNull(slides.cardData.value)
        val review = LongTermReviewManager.getLongTermReview()!!
        // Card 1 stays false although its second try was right, so only its first answer is
        // stored.
        assertEquals(listOf(false, true, true), review.cards.map { it.correctlyAnswered })
    }
}
