/*
 * Jackson-bound holder for a course's contents, made of an assessment flag and its list of units.
 */
package com.pelmebex.android.content.data.courses

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.content.room.Unit

@Keep
class CourseContents(@JsonProperty("assessment") val assessment: Boolean, @JsonProperty("units") val units : List<Unit>)
