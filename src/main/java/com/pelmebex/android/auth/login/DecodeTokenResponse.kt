package com.pelmebex.android.auth.login

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Answer of v5/sessions/decode_token: whether the gym token may be used to log in.
 */
@Keep
class DecodeTokenResponse(
    @JsonProperty("can_login_via_token") val canLoginViaToken: Boolean = false
)
