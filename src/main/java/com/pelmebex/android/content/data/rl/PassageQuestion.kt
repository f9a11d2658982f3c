/*
 * A passage question read from JSON, with its type, text, explanation and answer choices, plus the
 * learner's current selection.
 */
package com.pelmebex.android.content.data.rl

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PassageQuestion(
    @JsonProperty("type")
    val type: String,

    @JsonProperty("text")
    val text: List<WordifiedText>,

    @JsonProperty("answerExplanation")
    val answerExplanation: List<WordifiedText>,

    @JsonProperty("answers")
    val answers: List<PassageAnswer>
) {
    companion object {
        const val TYPE_INFERENCE = "inference"
        const val TYPE_MAIN_IDEA = "gist"
        const val TYPE_DETAIL = "detail"
        private const val UNANSWERED = -1
    }

    /**
     * Not read from or written to JSON. It starts at -1, and isAnswered becomes true once any
     * other value is assigned.
     */
    @JsonIgnore
    var selectedAnswer = UNANSWERED

    val isAnswered: Boolean
        get() = selectedAnswer != UNANSWERED
}
