/*
 * Nests a profile body under a top-level "user" key for Jackson serialization.
 */
package com.pelmebex.android.auth.familyprofiles

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class FamilyProfileUserRequestBody(
    @JsonProperty("user")
    val user: FamilyProfileRequestBody
)
