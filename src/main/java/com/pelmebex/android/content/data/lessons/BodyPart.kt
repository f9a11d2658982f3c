/*
 * Jackson-bound piece of lesson content that carries text, audio, phonetic text and a language
 * marker. The language marker decides whether the part counts as target-language content.
 */
package com.pelmebex.android.content.data.lessons

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class BodyPart(
    @JsonProperty("id") val id: Int?,
    @JsonProperty("text") val text: String?,
    @JsonProperty("audio") val audioFile: String?,
    @JsonProperty("phonetic") val phonetic: String?,
    @JsonProperty("lang") val language: String?,
    @JsonProperty("uf") val uf: Int?,
    @JsonProperty("lf") val lf: Int?
) {
    /**
     * True only when lang is exactly "t". A null or other value counts as not target.
     */
    val isTarget: Boolean
        get() = TARGET_LANGUAGE == language

    /**
     * True if either phonetic or audio is non-null and non-empty.
     */
    fun hasPhoneticOrAudio(): Boolean {
        return !phonetic.isNullOrEmpty() || !audioFile.isNullOrEmpty()
    }

    companion object {
        private const val TARGET_LANGUAGE = "t"
    }
}
