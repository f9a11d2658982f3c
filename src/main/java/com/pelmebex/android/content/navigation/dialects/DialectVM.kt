/*
 * Wraps a dialect and marks it free to use when the user has no linked accounts and the dialect
 * itself is free.
 */
package com.pelmebex.android.content.navigation.dialects

import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.room.Dialect

class DialectVM(val dialect: Dialect) {
  val isFreeAccess = LoginManager.user!!.hasLinkedAccounts!!.not() && dialect.isFree()
}
