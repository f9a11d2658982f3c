/*
 * Reports one review session's stats through StatsWrapper, using the exercise object fetched in
 * startSession. Until startSession runs, exercise is null, and that null is what recordAnswer,
 * endSession and saveSession pass on.
 */
package com.pelmebex.android.content.learning.ltr

import androidx.lifecycle.ViewModel
import com.pelmebex.android.longtermreview.model.Card
import com.pelmebex.android.stats.StatsWrapper
import com.talmenex.stats.model.exercise.CoreReviewExercise

class LTRStatsViewModel : ViewModel() {

    private var exercise: CoreReviewExercise? = null

    fun recordAnswer(card: Card, answer: Int) {
        card.interactionCount++
        StatsWrapper.sendCardInteraction(exercise, card, answer)
    }

    fun endSession() {
        StatsWrapper.closeReviewExercise(exercise)
    }

    fun saveSession() {
        StatsWrapper.completeReviewExercise(exercise)
    }

    fun startSession() {
        exercise = StatsWrapper.getReviewExercise()
    }


}
