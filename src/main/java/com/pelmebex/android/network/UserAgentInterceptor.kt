package com.pelmebex.android.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's own User-Agent, RetrofitUtil.userAgent, with every request.
 */
class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", RetrofitUtil.userAgent)
            .build()
        return chain.proceed(request)
    }
}
