/*
 * Holds the API token returned by a successful password reset.
 */
package com.pelmebex.android.auth.login

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class ResetPasswordResponse(
        @JsonProperty("api_token") val apiToken: String)
