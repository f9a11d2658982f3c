/*
 * Pairs an email with new_password; @Keep stops shrinking from removing or renaming it.
 */
package com.pelmebex.android.auth.signup

import androidx.annotation.Keep

@Keep
data class SignupRequestBody(
    val email: String,
    val new_password: String
)
