/*
 * One answer choice read from JSON, giving its correctness and its text. Jackson leaves
 * passageQuestion null, so it must be set after parsing.
 */
package com.pelmebex.android.content.data.rl

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PassageAnswer(
    @JsonProperty("correct")
    val correct: Boolean,

    @JsonProperty("text")
    val text: List<WordifiedText>
) {
    // reference to parent
    @JsonIgnore
    var passageQuestion: PassageQuestion? = null
}
