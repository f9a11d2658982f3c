/*
 * Holds a reading passage that Jackson builds from JSON fields of the same names, and scores the
 * learner's answers to its questions. answeredQuestionStats makes one pass over the questions and
 * sorts them by type string into main idea ("gist"), detail and inference. For each kind it counts
 * the questions and the correct answers, then turns each pair into a rounded percentage. All
 * results come back in one map under the companion's keys, and questions of any other type are
 * skipped.
 */
package com.pelmebex.android.content.data.rl

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import kotlin.math.roundToInt

@Keep
data class RLPassage(
    @JsonProperty("legal") val legal: String,
    @JsonProperty("totalWords") val totalWords: Int,
    @JsonProperty("uniqueWords") val uniqueWords: Int,
    @JsonProperty("uniqueSpeakers") val uniqueSpeakers: List<Int>,
    @JsonProperty("speakerParagraphs") val speakerParagraphs: List<SpeakerParagraph>,
    @JsonProperty("vocabs") val vocabs: List<PassageVocab>,
    @JsonProperty("questions") val questions: List<PassageQuestion>,
    @JsonProperty("concatenationChar") val concatenationChar: String
) {
    /**
     * These are the keys of the map that answeredQuestionStats returns.
     */
    companion object {
        const val KEY_TOTAL_MAIN_IDEA_QUESTIONS = "total_main_idea_questions"
        const val KEY_TOTAL_INFERENCE_QUESTIONS = "total_inference_questions"
        const val KEY_TOTAL_DETAIL_QUESTIONS = "total_detail_questions"
        const val KEY_CORRECT_MAIN_IDEA_ANSWERS = "correct_main_idea_answers"
        const val KEY_CORRECT_INFERENCE_ANSWERS = "correct_inference_answers"
        const val KEY_CORRECT_DETAIL_ANSWERS = "correct_detail_answers"
        const val KEY_MAIN_IDEA_PERCENTAGE = "main_idea_percentage_score"
        const val KEY_DETAIL_PERCENTAGE = "detail_percentage_score"
        const val KEY_INFERENCE_PERCENTAGE = "inference_percentage_score"
    }

    /**
     * Builds a new map from the questions' current selectedAnswer values on every call; nothing is
     * cached.
     */
    fun answeredQuestionStats(): HashMap<String, Int> {
        var totalMainIdeaQuestions = 0
        var totalInferenceQuestions = 0
        var totalDetailQuestions = 0
        var correctMainIdeaAnswers = 0
        var correctDetailAnswers = 0
        var correctInferenceAnswers = 0
        questions.forEach {
            // Types are matched exactly and case-sensitively.
            when (it.type) {
                "gist" -> {
                    // A selectedAnswer of -1 means unanswered: the question still counts toward
                    // the total but never as correct, and -1 is never used as an index.
                    totalMainIdeaQuestions++
                    if (it.selectedAnswer != -1 && it.answers[it.selectedAnswer].correct) {
                        correctMainIdeaAnswers++
                    }
                }
                "detail" -> {
                    totalDetailQuestions++
                    if (it.selectedAnswer != -1 && it.answers[it.selectedAnswer].correct) {
                        correctDetailAnswers++
                    }
                }
                "inference" -> {
                    totalInferenceQuestions++
                    if (it.selectedAnswer != -1 && it.answers[it.selectedAnswer].correct) {
                        correctInferenceAnswers++
                    }
                }
                else -> {
                    /*do nothing*/
                }
            }
        }


        // For example, 2 correct out of 3 gives 66.67, which rounds to 67.
        val mainIdeaPercentage = if(totalMainIdeaQuestions != 0){
            ((correctMainIdeaAnswers.toFloat() / totalMainIdeaQuestions.toFloat()) * 100f).roundToInt()
        } else {
            // When there are no questions of a type, its score is 100 and no division by zero
            // happens.
            100
        }

        val detailPercentage = if(totalDetailQuestions != 0){
            ((correctDetailAnswers.toFloat() / totalDetailQuestions.toFloat()) * 100f).roundToInt()
        } else {
            100
        }

        val inferencePercentage = if(totalInferenceQuestions != 0){
            ((correctInferenceAnswers.toFloat() / totalInferenceQuestions.toFloat()) * 100f).roundToInt()
        } else {
            100
        }

        // A 100 score can mean "none asked", so callers must check the matching total key to tell
        // the cases apart.
        return hashMapOf(KEY_TOTAL_MAIN_IDEA_QUESTIONS to totalMainIdeaQuestions,
            KEY_TOTAL_INFERENCE_QUESTIONS to totalInferenceQuestions,
            KEY_TOTAL_DETAIL_QUESTIONS to totalDetailQuestions,
            KEY_CORRECT_MAIN_IDEA_ANSWERS to correctMainIdeaAnswers,
            KEY_CORRECT_INFERENCE_ANSWERS to correctInferenceAnswers,
            KEY_CORRECT_DETAIL_ANSWERS to correctDetailAnswers,
            KEY_MAIN_IDEA_PERCENTAGE to mainIdeaPercentage,
            KEY_DETAIL_PERCENTAGE to detailPercentage,
            KEY_INFERENCE_PERCENTAGE to inferencePercentage
        )
    }
}
