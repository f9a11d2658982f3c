/*
 * One vocabulary entry of a passage read from JSON, with an id, an audio reference, optional
 * phonetic text, and its target and source texts.
 */
package com.pelmebex.android.content.data.rl

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PassageVocab(
    @JsonProperty("id")
    val id: Int,

    @JsonProperty("audio")
    val audio: String,

    @JsonProperty("phonetic")
    val phonetic: String?,

    @JsonProperty("targetText")
    val targetText: String,

    @JsonProperty("sourceText")
    val sourceText: String
)
