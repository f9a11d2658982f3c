/*
 * Holds one link read from JSON: a required type, optional text and an optional audio file path;
 * unknown JSON properties are ignored.
 */
package com.pelmebex.android.content.data.lessons

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class Link(
    @JsonProperty("type") val type: String,
    @JsonProperty("text") val text: String?,
    @JsonProperty("file") val audioPath: String?
)
