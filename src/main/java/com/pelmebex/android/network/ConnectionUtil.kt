/*
 * Checks whether a network is active and gates actions on it, showing an offline alert instead of
 * running them.
 */
package com.pelmebex.android.network

import android.content.Context
import android.net.ConnectivityManager

import com.pelmebex.android.R
import com.pelmebex.android.ui.util.showAlert

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionUtil
@Inject constructor(
        private var connectivityManager: ConnectivityManager
){
    // The callback runs synchronously on the caller's thread, or not at all.
    fun runIfConnected(context: Context, callback: () -> Unit) {
        if (isConnected()) {
            callback()
        }
        else {
            val title = context.getString(R.string.you_are_currently_offline)
            val message = context.getString(R.string.please_make_sure_you_are_connected)
            context.showAlert(title, message)
        }
    }

    // With no active network the info is null, so the result is false.
    fun isConnected() = connectivityManager.activeNetworkInfo?.isConnected ?: false
}
