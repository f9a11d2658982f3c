/*
 * Builds and caches Retrofit clients for the Mango API, supplies a user agent string naming the
 * app store the app came from, and turns request failures into banner messages and Bugsnag
 * reports. getApi builds a client once per base URL and keeps it in a shared map for all later
 * callers. Error handling runs from reportError into showError. showError picks the text by
 * throwable type. For HTTP failures it reads the server's first message with parseErrorMessage,
 * then swaps it for a stored translation in translateError.
 */
package com.pelmebex.android.network

import android.os.Build
import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.fasterxml.jackson.databind.node.JsonNodeType
import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.objectMapper
import com.pelmebex.android.R
import com.pelmebex.android.appstores.AmazonAppStore
import com.pelmebex.android.appstores.AppStoreFactory
import com.pelmebex.android.appstores.GooglePlayStore
import com.pelmebex.android.ui.widgets.MangoBannerView
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

class RetrofitUtil {
    companion object {
        /**
         * Keyed by the exact base URL string, so two spellings of the same host get separate
         * clients.
         */
        private val apiCache = HashMap<String, MangoAPI>()

        // Built on first use; names the app store the app was installed from
        private val userAgentLazy = lazy {
            // The store is looked up only once per process, when the user agent is first read.
            val appStoreType = AppStoreFactory.getStore(MangoApp.mangoAppComponent.getContext())
            val appStoreName = when (appStoreType ) {
                is GooglePlayStore -> "GooglePlay"
                is AmazonAppStore -> "AmazonAppstore"
                else -> "Unknown"
            }
            "MangoGym/5.27.0 (com.pelmebex.android; version_code:590; android ${Build.VERSION.SDK_INT}; platform: $appStoreName)"
        }

        fun getApi(baseUrl: String = Constants.connectApiUrl): MangoAPI {
            // The first call for a URL builds the client; every later call returns that same
            // instance.
            if (apiCache[baseUrl] == null)
                apiCache[baseUrl] = buildRetrofit(baseUrl).create(MangoAPI::class.java)
            return apiCache[baseUrl]!!
        }

        /**
         * Timeouts are 10 seconds to connect and 20 to read or write. The connectivity and user
         * agent interceptors run on every call. The network interceptor runs only when a request
         * actually goes to the network.
         */
        private fun buildRetrofit(baseUrl: String): Retrofit {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .client(OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(ConnectivityInterceptor())
                .addNetworkInterceptor(NetworkInterceptor())
                .addInterceptor(UserAgentInterceptor())
                .build())
            .build()
        }

        private fun translateError(rawErrorString: String): String {
            // A null lookup means no stored translation, so the server's own text is shown
            // unchanged.
            return MangoApp.mangoAppComponent.getSharedPreferencesUtil().getApiErrorMessage(rawErrorString) ?: rawErrorString
        }

        private fun translateResponseError(responseBody: ResponseBody?): String {
            return translateError(parseErrorMessage(responseBody))
        }

        val userAgent : String
            get() {
                return userAgentLazy.value
            }

        fun parseErrorMessage(responseBody: ResponseBody?) : String {
            val emptyError = "Unknown error occurred"
            return try {
                responseBody?.let {
                    // Reads the first entry of the messages array, so a body of {"messages":["Bad
                    // token"]} yields "Bad token". A missing key or a non-string entry falls
                    // through to the fallback text. The body can be read only once.
                    val node = objectMapper.readTree(it.string()).path("messages").path(0)
                    if (node.nodeType == JsonNodeType.STRING) {
                        node.asText("")
                    } else {
                        emptyError
                    }
                } ?: emptyError
            } catch (e: Exception) {
                Log.e("RetrofitUtil", e.message, e)
                Bugsnag.notify(e)
                emptyError
            }
        }

        fun reportError(
            throwable: Throwable,
            mangoBannerView: MangoBannerView?,
            message: String = MangoApp.mangoAppComponent.getContext().getString(R.string.server_error_has_occurred),
            title: String = MangoApp.mangoAppComponent.getContext().getString(R.string.oops_something_went_wrong)
        ) {
            // Showing the banner is optional, but HTTP errors are reported either way.
            if (mangoBannerView != null)
                showError(throwable, mangoBannerView, message, title)

            // Report HTTP errors to Bugsnag
            if (throwable is HttpException) {
                // The message carries the status code, request URL and HTTP reason. Returning true
                // from the callback keeps the report. Throwables that are not HTTP errors are
                // never reported here.
                val customThrowable = IOException("HTTP ${throwable.code()} for '${throwable.response()?.raw()?.request?.url}': ${throwable.message()}")
                Bugsnag.notify(customThrowable) {
                    it.severity = Severity.ERROR
                    true
                }
            }
        }

        fun showError(
            throwable: Throwable,
            mangoBannerView: MangoBannerView,
            message: String = MangoApp.mangoAppComponent.getContext().getString(R.string.server_error_has_occurred),
            title: String = MangoApp.mangoAppComponent.getContext().getString(R.string.oops_something_went_wrong)
        ) {
            // A lost connection gets its own title and text. HTTP and API errors show only a
            // translated server message with no title. Anything else uses the caller's defaults.
            if (throwable is ConnectivityInterceptor.NoConnectionError) {
                val errorMessage = mangoBannerView.context.getString(R.string.error_connectivity)
                val errorTitle = mangoBannerView.context.getString(R.string.no_connectivity)
                mangoBannerView.showError(errorMessage, errorTitle)
            } else if (throwable is HttpException) {
                mangoBannerView.showError(translateResponseError(throwable.response()?.errorBody()))
            } else if (throwable is MangoAPIException) {
                mangoBannerView.showError(translateError(throwable.message!!))
            } else {
                mangoBannerView.showError(message, title)
            }
        }
    }
}
