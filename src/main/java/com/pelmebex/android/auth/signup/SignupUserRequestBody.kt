/*
 * Nests a SignupRequestBody under one user field; @Keep keeps the class from being removed or
 * renamed when the app is shrunk.
 */
package com.pelmebex.android.auth.signup

import androidx.annotation.Keep

@Keep
data class SignupUserRequestBody(
    val user: SignupRequestBody
)
