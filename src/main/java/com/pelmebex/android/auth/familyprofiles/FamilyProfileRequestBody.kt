/*
 * Describes one family profile for Jackson to serialize, mapping each property to a snake_case
 * JSON key; only name has a default value.
 */
package com.pelmebex.android.auth.familyprofiles

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class FamilyProfileRequestBody(
    @JsonProperty("name")
    val name: String? = "",
    @JsonProperty("username")
    val username: String,
    @JsonProperty("assigned_password")
    val assignedPassword: String?,
    @JsonProperty("max_content_rating")
    val maxContentRating: String
)
