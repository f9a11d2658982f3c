/*
 * Jackson maps a server response holding a course list and its cache timestamp onto this class.
 */
package com.pelmebex.android.dataupdates

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.content.room.Course

@Keep
class CourseUpdateResponse(
    @JsonProperty("courses") val courses: List<Course>,
    @JsonProperty("cached_at") val cachedAt: Long
)
