/*
 * OkHttp interceptor that adds an Accept-Language header from TranslationUtil to each outgoing
 * request before passing it down the chain. If building the header throws, the error is reported
 * to Bugsnag at error severity and logged, and the unchanged request proceeds.
 */
package com.pelmebex.android.network

import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.Severity
import com.pelmebex.android.MangoApp
import com.pelmebex.android.util.TranslationUtil
import javax.inject.Inject
import okhttp3.Interceptor

class NetworkInterceptor : Interceptor {
    @Inject
    lateinit var translationUtil: TranslationUtil

    init {
        // Field injection runs at construction, so translationUtil is set before any intercept
        // call.
        MangoApp.mangoAppComponent.injectNetworkInterceptor(this)
    }

    private fun markEventAsError(event: Event) : Boolean {
        event.severity = Severity.ERROR
        // Returning true keeps the event, so Bugsnag still sends it.
        return true
    }

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        var newRequest = chain.request()

        try {
            newRequest = chain.request().newBuilder()
                    .addHeader("Accept-Language", translationUtil.currentLanguageTag())
                    .build()
        } catch (t: Throwable) {
            Bugsnag.notify(t) { event ->
                markEventAsError(event)
            }
            Log.e(NetworkInterceptor::class.java.name, t.message, t)
        }

        return chain.proceed(newRequest)
    }
}
