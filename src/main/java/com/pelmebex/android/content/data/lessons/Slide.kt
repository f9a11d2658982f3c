package com.pelmebex.android.content.data.lessons

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One slide of a lesson file. [type] is one of "lesson-cover", "presentation", "test",
 * "conversation", "note" or "lesson-end".
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class Slide(
    @JsonProperty("type") val type: String,
    @JsonProperty("subtype") val subtype: String?,
    @JsonProperty("line") val line: Line?,
    @JsonProperty("lines") val lines: List<Line>?,
    @JsonProperty("body") val body: Body?,
    @JsonProperty("introAudio") val introAudio: IntroAudio?,
    @JsonProperty("sequenceIds") val sequenceIds: List<Int>?
) {

    /**
     * How a test slide is shown; Lesson assigns it, with a matching [alternateIntroAudio].
     */
    enum class TestSlideDisplayType {
        NONE,
        READING,
        LISTENING,
    }

    @JsonIgnore
    var testSlideDisplayType: TestSlideDisplayType = TestSlideDisplayType.NONE

    @JsonIgnore
    var alternateIntroAudio: IntroAudio? = null

    /**
     * Words in the target line's text, counted between whitespace.
     */
    @get:JsonIgnore
    val targetLineWordCount: Int
        get() = line?.target?.bodyParts?.joinBodyText()?.split(Regex("\\s+"))?.count { it.isNotEmpty() } ?: 0

    override fun toString(): String {
        return "Slide(type='$type', subtype=$subtype, contentRef=${line?.contentRef}, testSlideDisplayType=$testSlideDisplayType)"
    }

    companion object {
        /**
         * Test slides with these subtypes keep their own display and get no alternate type.
         */
        val subtypes = listOf("critical_thinking")
    }
}
