/*
 * One passage line read from JSON, with its optional audio reference and its target words.
 */
package com.pelmebex.android.content.data.rl

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PassageLine(
    @JsonProperty("audio")
    val audio: String?,

    @JsonProperty("target")
    val target: List<Word>
)
