/*
 * Shows one result screen whose wording and actions depend on an integer type passed in the
 * intent. onCreate reads that type, falling back to 0 if the extra is missing, and binds a
 * SignupSuccessOrFailVM built from it. On back press, types 0, 1, 4 and 6 go through
 * routeAfterLogout; every other type finishes with the exit animation. start and createIntent are
 * the two ways to build the launch intent.
 */
package com.pelmebex.android.auth.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.databinding.ActivitySignupSuccessOrFailBinding
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil
import javax.inject.Inject

class SignupSuccessOrFailActivity : MangoActivity() {

    @Inject
    lateinit var loginManager: LoginManager

    lateinit var binding: ActivitySignupSuccessOrFailBinding

    /**
     * Stays -1 until onCreate reads the extra, so isErrorType is false before then.
     */
    private var successType = -1

    /**
     * Only types 3 and 5 are errors; the view model uses this to pick the badge.
     */
    fun isErrorType(): Boolean {
        return successType == 3 ||
                successType == 5
    }

    /**
     * Injection runs at construction, so loginManager is ready before onCreate or a back press.
     */
    init { MangoApp.mangoAppComponent.injectSignupSuccessOrFailActivity(this) }

    override fun onBackPressed() {
        when (successType) {
            0,
            1,
            4,
            6 -> loginManager.routeAfterLogout(this)
            else -> {
                super.onBackPressed()
                AnimationUtil.overrideExitTransition(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_success_or_fail)
        // A missing extra gives 0, which shows the signup-saved screen.
        successType = getIntent().getIntExtra(EXTRA_TYPE, 0)
        binding.setVm(SignupSuccessOrFailVM(this, successType))
        UIUtil.setGuidelineBeginToStatusBar(binding.guidelineTop)
    }

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        fun start(context: Context, type: Int) {
            context.startActivity(
                createIntent(context, type),
                AnimationUtil.makeEnterOptionsBundle(context, AnimationUtil.TO_LEFT)
            )
        }
        fun createIntent(context: Context, type: Int): Intent {
            return Intent(context, SignupSuccessOrFailActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
            }
        }
    }
}
