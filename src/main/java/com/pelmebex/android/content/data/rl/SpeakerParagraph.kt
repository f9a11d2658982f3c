/*
 * One speaker's text, tagged with speakerNum, as paragraphs of PassageLine lists.
 */
package com.pelmebex.android.content.data.rl

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class SpeakerParagraph(
    @JsonProperty("speakerNum") val speakerNum: Int,
    @JsonProperty("paragraphs") val paragraphs: List<List<PassageLine>>
)
