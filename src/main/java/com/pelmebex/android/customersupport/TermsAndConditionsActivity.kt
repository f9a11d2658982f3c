/*
 * Shows a consent page in a WebView and makes the accept button work only after the page loads
 * without errors. onCreate gets the ViewModel, registers it as a lifecycle observer, then loads
 * the ViewModel's pageUrl through a ToCwebViewClient whose boolean callback feeds
 * updateAcceptButton. The client reports one failure at most, and once a failure is reported it
 * sends no success. Accepting saves the cached user, marks the data policy as accepted and
 * finishes with result 99. Going back finishes with result 98.
 */
package com.pelmebex.android.customersupport

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.Severity
import com.pelmebex.android.R
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.databinding.ActivityTermsAndConditionsBinding
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil
import java.io.IOException

class TermsAndConditionsActivity : MangoActivity() {

    lateinit var binding: ActivityTermsAndConditionsBinding
    private lateinit var viewModel: TermsAndConditionsActivityVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TermsAndConditionsActivityVM::class.java)
        // Registering the ViewModel lets it restore the cached user on ON_CREATE. onAcceptClicked
        // reads that user later.
        lifecycle.addObserver(viewModel)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions)
        binding.backButton.setOnClickListener { view ->
            onBackClicked(this, view)
        }

        binding.termsWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The client passes true when a page finishes with no failure reported, and false on the
        // first load, HTTP or SSL failure. Both results go to updateAcceptButton.
        binding.termsWebView.webViewClient = ToCwebViewClient { success: Boolean -> handleHttpResult(this, success) }
        binding.termsWebView.loadUrl(viewModel.pageUrl)
        UIUtil.addStatusBarTopMargin(binding.backButton)
    }

    /**
     * On success the accept listener is attached only if none exists yet, because onPageFinished
     * can report true more than once. On failure this call attaches no listener, turns the button
     * gray and shows a long toast with a server error.
     */
    private fun updateAcceptButton(success: Boolean) {
        if (success) {
            if (!binding.acceptButton.hasOnClickListeners()) {
                binding.acceptButton.setOnClickListener { view: View ->
                    onAcceptClicked(
                        this,
                        view
                    )
                }
            }

        } else {
            binding.acceptButton.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.gray_secondary
                )
            )
            binding.acceptButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.newGrayPrimary
                )
            )
            Toast.makeText(
                this,
                getString(R.string.server_error_has_occurred),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        private fun handleHttpResult(
            activity: TermsAndConditionsActivity,
            success: Boolean
        ) {
            activity.updateAcceptButton(success)
        }

        private fun onAcceptClicked(activity: TermsAndConditionsActivity, it: View) {
            // The user is null when nothing was cached on disk. The screen still finishes with
            // result 99, but nothing is saved.
            val user = activity.viewModel.user
            if (user != null) {
                activity.viewModel.loginManager.saveUser(user)
                activity.viewModel.loginManager.setDataPolicyAccepted(true)
            }
            // Callers tell accept (99) apart from back (98, set in onBackPressed) by this result
            // code.
            activity.setResult(99)
            activity.finish()
            AnimationUtil.overrideExitTransition(activity, AnimationUtil.TO_LEFT)
        }

        private fun onBackClicked(activity: TermsAndConditionsActivity, it: View) {
            activity.onBackPressed()
        }
    }

    /**
     * Turns WebView load events into a single boolean callback. failureReported makes failure
     * reporting happen once, and resultSent stops onPageFinished from reporting success after a
     * failure.
     */
    class ToCwebViewClient(private val httpResultCallback: (Boolean) -> Unit) : WebViewClient() {

        private var failureReported: Boolean = false
        private var resultSent: Boolean = false


        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {

            // Redirects load inside the web view, other links open externally
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                val shouldOverride = try {
                    // Only a redirect stays in the WebView (false). Any other request, or an
                    // exception while reading isRedirect, returns true, and the URL is handed to
                    // an external ACTION_VIEW activity when the request, its URL and the view are
                    // all present.
                    request?.isRedirect != true
                }
                catch (e: Throwable) {
                    Bugsnag.notify(e)
                    true
                }

                if (shouldOverride && request?.url != null && view != null) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, request.url)
                    try {
                        view.context.startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                        Bugsnag.notify(e)
                    }
                }
                shouldOverride
            } else {
                // Below API N every request is treated as handled and nothing is opened.
                true
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)

            // Unknown URL scheme errors reload the original page instead of failing
            if (description?.contains("net::ERR_UNKNOWN_URL_SCHEME", ignoreCase = true) == true) {
                view?.loadUrl(view.originalUrl!!)
            }
            else {

                // The Bugsnag event is sent at ERROR severity, and only while no failure has been
                // reported yet, so several broken loads produce one event.
                if (!failureReported) Bugsnag.notify(IOException("GDPR URL request resulted in an error: $description ($errorCode)")) { evt -> markPageErrorSevere(evt); true }
                reportFailure()
            }
        }

        private fun markPageErrorSevere(evt: Event): Boolean {
            evt.severity = Severity.ERROR
            return true
        }

        /**
         * resultSent is set before the callback so that a later onPageFinished cannot report
         * success.
         */
        private fun reportFailure() {
            if (!failureReported) {
                resultSent = true
                httpResultCallback(false)
                failureReported = true
            }
        }

        /**
         * Handles load errors the same way as the overload above, using the fields of
         * WebResourceError. Any error other than an unknown URL scheme counts as a failure.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (error?.description != null &&
                // Unknown URL scheme errors reload the original page instead of failing
                error.description!!.contains("net::ERR_UNKNOWN_URL_SCHEME", ignoreCase = true)
            ) {
                view?.loadUrl(view.originalUrl!!)
            }
            else {
                if (!failureReported) Bugsnag.notify(IOException("GDPR URL request resulted in an error: ${error?.description} (${error?.errorCode})")) { evt -> markWebErrorSevere(evt); true }
                reportFailure()
            }
        }

        private fun markWebErrorSevere(evt: Event): Boolean {
            evt.severity = Severity.ERROR
            return true
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)


            // Any HTTP error status counts as a failure unless the request path contains favicon.
            // Unlike the load-error handlers, this sends a Bugsnag event for each such response,
            // even after a failure was already reported.
            if (errorResponse != null && request != null) {
                // ignore favicon errors
                if (!request.url.path!!.contains("favicon", ignoreCase = true)) {
                    Bugsnag.notify(IOException("GDPR URL request returned HTTP ${errorResponse.statusCode}")) { evt ->
                        markHttpErrorSevere(
                            evt
                        ); true
                    }
                    reportFailure()
                }
            }
        }

        private fun markHttpErrorSevere(evt: Event): Boolean {
            evt.severity = Severity.ERROR
            return true
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            Bugsnag.notify(IOException("GDPR URL request returned an SSL error. $error"))
            super.onReceivedSslError(view, handler, error)
            // The load is cancelled instead of going past the certificate error, and the failure
            // is then reported.
            handler?.cancel()
            reportFailure()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // page seems to have loaded ok successfully, update the UI
            if (!resultSent && view != null && view.progress > 0) {
                httpResultCallback(true)
            }
        }
    }

    /**
     * Back sets result 98 and calls the exit transition without a direction argument, while accept
     * passes AnimationUtil.TO_LEFT.
     */
    override fun onBackPressed() {
        this.setResult(98)
        this.finish()
        AnimationUtil.overrideExitTransition(this)
    }
}
