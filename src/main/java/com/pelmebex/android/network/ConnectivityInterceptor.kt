/*
 * Stops OkHttp requests before they go out when the device is offline and fails them with a
 * localized IOException.
 */
package com.pelmebex.android.network

import android.content.Context

import com.pelmebex.android.MangoApp
import com.pelmebex.android.R

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor: Interceptor {

    @Inject lateinit var connectionUtil: ConnectionUtil
    @Inject lateinit var context: Context

    init {
        // The fields are filled here, so the app component must exist before any interceptor is
        // built.
        MangoApp.mangoAppComponent.injectConnectivityInterceptor(this)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (connectionUtil.isConnected()) {
            return chain.proceed(chain.request())
        }
        else {
            throw NoConnectionError(context.getString(R.string.no_internet_connection))
        }
    }

    /**
     * Because it subclasses IOException, OkHttp reports it as an ordinary call failure.
     */
    class NoConnectionError(message: String) : IOException(message)

}
