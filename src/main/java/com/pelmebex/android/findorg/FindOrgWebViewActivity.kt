/*
 * Hosts a WebView that loads an organization's link and watches its navigation to link the user's
 * gym account. The organization arrives as a parcelable extra set by start. A URL matching the
 * environment's login pattern shows the checking overlay, and once that page loads, a script hands
 * its gym token meta tag to the HTMLOUT JavaScript interface. A URL containing the login URL
 * constant instead carries the token as a gymToken query parameter. Both paths end in
 * linkGymAccount, which calls the link API, records the account through LoginManager and opens the
 * signup result screen, or shows an error on the banner and overlay.
 */
package com.pelmebex.android.findorg

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.Constants
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.databinding.ActivityFindOrgWebViewBinding
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.ui.util.UIUtil
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.regex.Pattern
import javax.inject.Inject

class FindOrgWebViewActivity : MangoActivity() {
    lateinit var binding: ActivityFindOrgWebViewBinding

    lateinit var organizationModel: OrganizationModel

    @Inject
    lateinit var loginManager: LoginManager

    /**
     * Compiled once and shared by the page callbacks and the JavaScript interface.
     */
    val loginUrlPattern: Pattern = Pattern.compile(CONNECT_LOGIN_REGEX)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Requires the parcel that start puts in; without it the !! throws here.
        organizationModel = intent.extras!!.getParcelable(EXTRA_ORGANIZATION_PARCEL)!!

        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_org_web_view) as ActivityFindOrgWebViewBinding
        UIUtil.addStatusBarTopMargin(binding.ivBack)
        binding.ivBack.setOnClickListener { finish() }
        // Consume clicks so the overlay blocks the page underneath
        binding.wvOverlay.setOnClickListener {  }
        binding.tvNeedHelpContactSupport.setOnClickListener {
            startActivity(Intent(this, ContactSupportActivity::class.java))
        }

        binding.wvAuth.settings.javaScriptEnabled = true
        // Exposed to page scripts as HTMLOUT, the name the onPageFinished script calls.
        binding.wvAuth.addJavascriptInterface(MyJavaScriptInterface(), "HTMLOUT")

        binding.wvAuth.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                url?.let {
                    // The pattern is checked first, so a URL that matches both tests waits for the
                    // meta tag instead of also reading a query parameter.
                    if (loginUrlPattern.matcher(it.toString()).matches()) {
                        displayCheckingSubscription()
                    } else if (it.contains(Constants.loginUrl)) {
                        displayCheckingSubscription()
                        handleGymToken(it)
                    }
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // On the login page, hand the gym token meta tag to the JavaScript interface
                url?.let {
                    if (loginUrlPattern.matcher(it.toString()).matches()) {
                        binding.wvAuth.loadUrl("javascript:window.HTMLOUT.processHTML(document.head.querySelector(\"[name=mango-gymtoken]\").content);")
                    }
                }
            }
        }

        // With no link nothing is loaded, and the problem is reported to Bugsnag instead.
        organizationModel.mangoLink?.let {
            binding.wvAuth.loadUrl(it)
        } ?: Bugsnag.notify(Exception("Null mango link, could not load url for Find Org"))
    }

    /**
     * Its visibility also changes back-button behavior in onBackPressed.
     */
    private fun displayCheckingSubscription() {
        binding.wvOverlay.text = getString(R.string.checking_subscription)
        binding.wvOverlay.visibility = View.VISIBLE
    }

    @Keep
    inner class MyJavaScriptInterface {
        @JavascriptInterface
        fun processHTML(html: String?) {
            html?.let { token ->
                if (token.isNotEmpty()) {
                    runOnUiThread {
                        val currentUrl = binding.wvAuth.url
                        if (currentUrl != null && loginUrlPattern.matcher(currentUrl).matches()) {
                            linkGymAccount(token)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun linkGymAccount(token: String) {
        val params = hashMapOf("token" to token)

        // Needs a logged-in user with an API token and an organization accountId; either being
        // null throws at the !!.
        RetrofitUtil.getApi()
            .linkAccount(
                LoginManager.user?.apiToken!!,
                "iframe",
                organizationModel.accountId!!,
                params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { loginManager.addLinkedAccount(it) }
            .subscribe({
                SignupSuccessOrFailActivity.start(this, 1)
            },
            {
                RetrofitUtil.reportError(it, binding.banner, getString(R.string.error_link_acct))
                // The overlay stays visible with the error text, so back leaves the activity
                // instead of going back in the page.
                binding.wvOverlay.text = getString(R.string.error_linking_your_acct)
            })
    }

    private fun handleGymToken(url: String) {
        val uri = Uri.parse(url)
        // For example, "...?gymToken=abc" yields "abc"; if the parameter is absent or empty,
        // nothing is linked.
        val token = uri.getQueryParameter("gymToken")
        if (token != null && token.isNotEmpty()) {
            linkGymAccount(token)
        }
    }

    override fun onBackPressed() {
        // While the overlay is shown, back always leaves the activity rather than walking the page
        // history.
        if (binding.wvAuth.canGoBack() && binding.wvOverlay.visibility != View.VISIBLE) {
            binding.wvAuth.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_ORGANIZATION_PARCEL = "EXTRA_ORGANIZATION_PARCEL"

        /**
         * Chosen by Constants.environment; any value other than 0 or 1 uses the last pattern.
         */
        private val CONNECT_LOGIN_REGEX = when (Constants.environment) {
            0 -> "https://connect.qa.learnapp.example.+/login.*"
            1 -> "https://connect-staging.qa.learnapp.example.+/login.*"
            else -> "https://connect.learnapp.example.+/login.*"
        }

        /**
         * The only way to supply the extra, since its key is private.
         */
        fun start(activity: Activity, organizationModel: OrganizationModel) {
            val intent = Intent(activity, FindOrgWebViewActivity::class.java)
            intent.putExtra(EXTRA_ORGANIZATION_PARCEL, organizationModel)
            activity.startActivity(intent)
        }
    }
}
