/*
 * Shows a fixed content-classification page in a WebView. onCreateView inflates the binding and
 * installs a client whose two URL callbacks both return true, so every navigation the page starts
 * is cancelled. It then switches the view to software rendering, starts the load and applies
 * UIUtil's WebView configuration last.
 */
package com.pelmebex.android.auth.familyprofiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentWebviewBinding
import com.pelmebex.android.ui.util.UIUtil

class FamilyProfileWebviewFragment : Fragment() {

    lateinit var binding: FragmentWebviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false)
        // Block navigation away from the loaded page
        binding.webview.webViewClient = object : WebViewClient() {
            // Older Android versions call this deprecated String overload instead of the request
            // one, so both overloads must return true for links to stay blocked.
            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return true
            }
        }
        binding.webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.webview.loadUrl("https://language-app.example/legal/content-classification-guide.cfm")
        UIUtil.configureWebView(binding.webview)

        return binding.root
    }
}
