/*
 * Jackson-mapped model of a user notification. Only id is a required non-null value; the other
 * JSON fields are nullable or default to null. The last three properties have no JsonProperty name
 * and start as null or zero unless they are set.
 */
package com.pelmebex.android

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

@Keep
class UserNotification (
    @JsonProperty("id")
    var id: String,

    @JsonProperty("message")
    var message: String?,

    @JsonProperty("icon")
    var icon: Int? = null,

    @JsonProperty("read")
    var read: Boolean? = null,

    @JsonProperty("priority")
    var priority: Int? = null,

    @JsonProperty("action")
    var action: String? = null,

    @JsonProperty("posted_at")
    var posted_at: String? = null,

    @JsonProperty("interpolations")
    var interpolations: JsonNode? = null,

    @JsonProperty("blocking")
    var blocking: Boolean? = null,

    var displayMessage: String? = null,
    var parsedTime: Long = 0,
    var displayTime: String? = null

)
