/*
 * Shows a support screen with a label whose text is fixed in code, and routes taps on four views
 * through one onClick handler. Two taps open fixed web addresses through UIUtil.openUrl, one opens
 * the dialer with the number shown on screen, and one closes the screen.
 */
package com.pelmebex.android.customersupport

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.R
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.databinding.ActivityContactSupportBinding
import com.pelmebex.android.ui.util.UIUtil

class ContactSupportActivity : MangoActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any click listener is registered, so the non-null assertions in
     * onClick only run after it is set.
     */
    private var binding: ActivityContactSupportBinding? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_support)

        // The text is set in code rather than from a string resource, which is why the lint check
        // is suppressed on onCreate.
        binding!!.tvVersion.text = "v5.27.0 (590)"

        binding!!.contactSupportBtn.setOnClickListener(this)

        binding!!.closeBtn.setOnClickListener(this)

        binding!!.gdprRequestLink.setOnClickListener(this)

        binding!!.phoneTv.setOnClickListener(this)
    }

    override fun onClick(v: View) {

        when (v.id) {

            R.id.contact_support_btn -> {
                UIUtil.openUrl(this, "https://helpdesk.example/hc/en-us")
            }

            R.id.close_btn -> {
                onBackPressed()
            }

            R.id.phone_tv -> {
                val callIntent = Intent(Intent.ACTION_DIAL)
                // The dial URI is built from whatever text the phone view currently shows.
                // ACTION_DIAL only fills in the dialer and does not place the call.
                callIntent.data = Uri.parse("tel:" + binding!!.phoneTv.text)
                try {
                    startActivity(callIntent)
                } catch (e: ActivityNotFoundException) {
                    Bugsnag.notify(e)
                }
            }

            R.id.gdpr_request_link -> {
                UIUtil.openUrl(this, "https://company.example/legal/gdpr/")
            }
        }
    }

    companion object {

        /**
         * Starts the screen from any activity and passes no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ContactSupportActivity::class.java))
        }
    }
}
