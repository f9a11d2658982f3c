package com.pelmebex.android.auth

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * Robolectric's WebView has no engine: it loads nothing and reports no progress. This one fetches
 * the page the app loads and, when the server serves it, reports the load as finished (progress
 * 100), as a browser engine would.
 */
@Implements(WebView::class)
class LoadedWebView : ShadowWebView() {
    @Implementation
    override fun loadUrl(url: String) {
        if ((URL(url).openConnection() as HttpsURLConnection).responseCode < 300) performSuccessfulPageLoadClientCallbacks()
        super.loadUrl(url)
    }

    @Implementation
    protected fun getProgress() = 100
}
