/*
 * Shows the launch screen with buttons to log in or create a profile. onCreate binds the layout,
 * then setupLayout locks phones to portrait and attaches the click handlers. The login button is
 * disabled when tapped and enabled again in onResume.
 */
package com.pelmebex.android.auth.signup

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginActivity
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.databinding.ActivityLauncherBinding
import com.pelmebex.android.ui.util.isPhone

class LauncherActivity: MangoActivity() {
    /**
     * Assigned in onCreate before setupLayout, which uses it to reach the buttons.
     */
    private lateinit var binding: ActivityLauncherBinding

    private fun setupClickListeners() {
        binding.btnLogin.setOnClickListener { onLoginClicked(it) }
        binding.btnCreateProfile.setOnClickListener { onSignupClicked(it) }
    }

    private fun onLoginClicked(view: View) {
        // Disabling the button stops further taps from opening more login screens while this one
        // is starting.
        binding.btnLogin.isEnabled = false
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun onSignupClicked(view: View) {
        SignupActivity.start(this)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun setupLayout() {
        if (this.isPhone()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setupClickListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launcher)
        setupLayout()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the login button when the user comes back to this screen.
        binding.btnLogin.isEnabled = true
    }
}
