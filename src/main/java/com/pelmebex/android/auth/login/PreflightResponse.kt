/*
 * Holds a parsed preflight reply: a success flag, an optional status message and the NewAccount
 * entries.
 */
package com.pelmebex.android.auth.login

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class PreflightResponse(
    @JsonProperty("success") val success: Boolean,
    @JsonProperty("status_message") val statusMessage: String?,
    @JsonProperty("accounts") val accounts: ArrayList<NewAccount>
)
