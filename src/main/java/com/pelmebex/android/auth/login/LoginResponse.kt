/*
 * Login reply carrying an API token and a status message, either of which may be null.
 */
package com.pelmebex.android.auth.login

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class LoginResponse(
    @JsonProperty("api_token") val apiToken: String?,
    @JsonProperty("status_message") val statusMessage: String?
)
