/*
 * A review card that Jackson builds from JSON, carrying its course, tier, direction, intro audio
 * and line. Its review state comes from the first answer set through correctlyAnswered, and it
 * gathers its audio paths into a set the caller shares.
 */
package com.pelmebex.android.longtermreview.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.content.data.lessons.IntroAudio
import com.pelmebex.android.content.data.lessons.Line

@Keep
data class Card (
    @JsonProperty("courseId")
    val courseId: String,
    @JsonProperty("id")
    val id: Int,
    @JsonProperty("tier")
    val tier: Int,
    @JsonProperty("stepout")
    val stepout: Boolean,
    @JsonProperty("direction")
    val direction: String,
    @JsonProperty("introAudio")
    val introAudio: IntroAudio,
    @JsonProperty("line")
    val line: Line,
    @JsonProperty("revision")
    val revision: Int
) {
    /**
     * Starts as STATE_INCORRECT, so a card with no answer counts as incorrect.
     */
    var state: Int = STATE_INCORRECT
    var interactionCount = 0

    // Only the first answer counts; later assignments are ignored.
    var correctlyAnswered : Boolean? = null
        set(b) { if (field == null) {
            field = b
            setState(b)
        } }

    /**
     * A null or false answer gives STATE_INCORRECT. A true answer gives STATE_CORRECT below tier 5
     * (for example tier 4) and STATE_MEMORIZED at tier 5 or above.
     */
    private fun setState(b: Boolean?) {
        state = if (b!=true) STATE_INCORRECT
        else if (tier < 5) STATE_CORRECT
        else STATE_MEMORIZED
    }

    /**
     * Adds the intro and line audio paths into the caller's set, so a path shared by several cards
     * is kept once.
     */
    fun getAudioPaths(audioPaths: MutableSet<String>) {
        introAudio.getAudioPaths(audioPaths)
        line.getAudioPaths(audioPaths)
    }

    companion object {
        /*
         * States for flagging the status of cards.
         */
        const val STATE_CORRECT = 1
        const val STATE_INCORRECT = 2
        const val STATE_MEMORIZED = 0

        const val DIRECTION_TARGET_TO_SOURCE = "TARGET_TO_SOURCE"
        const val DIRECTION_SOURCE_TO_TARGET = "SOURCE_TO_TARGET"
    }
}
