/*
 * Shows the subscription details screen from its data-bound layout and closes the screen when the
 * back button is tapped.
 */
package com.pelmebex.android.subscriptions

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.pelmebex.android.R
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.databinding.ActivitySubscriptionDetailsBinding

class SubscriptionDetailsActivity : MangoActivity() {

    lateinit var binding: ActivitySubscriptionDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_details)
    }

    /**
     * The back listener is attached in onStart, which runs after onCreate has set binding, so the
     * lateinit is already initialized here.
     */
    override fun onStart() {
        super.onStart()
        binding.backButton.setOnClickListener { finish() }
    }
}
