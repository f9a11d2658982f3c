/*
 * Jackson fills the user and api_token JSON keys through the constructor; signup hands both to
 * loginNewUser.
 */
package com.pelmebex.android.auth.signup

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.auth.login.NewUser

@Keep
class SignupResponseBody(
    @param:JsonProperty("user") val user: NewUser,
    @param:JsonProperty("api_token") val apiToken: String
)
