/*
 * Jackson-bound wrapper for a nullable list of body parts. Unknown JSON fields are ignored.
 */
package com.pelmebex.android.content.data.lessons

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class Body(@JsonProperty("body") val bodyParts: List<BodyPart>?)
