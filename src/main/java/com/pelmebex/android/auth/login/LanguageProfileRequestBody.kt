/*
 * Request body carrying one target and source dialect pair under snake_case JSON keys.
 */
package com.pelmebex.android.auth.login

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class LanguageProfileRequestBody(
        @JsonProperty("target_dialect") val targetDialect: String,
        @JsonProperty("source_dialect") val sourceDialect: String
)
