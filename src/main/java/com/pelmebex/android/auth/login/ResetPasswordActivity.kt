/*
 * Lets a user set a new password from a link whose data URI carries the reset token. Submitting
 * shows a blocking progress dialog and hands both password fields to ResetPasswordActivityVM, and
 * this screen observes that view model's LiveData outputs. A task result with status 1 leads
 * either to TermsAndConditionsActivity, with request 100, or straight to
 * SignupSuccessOrFailActivity. Status 2 or an invalid-password event shows an error banner, and
 * onActivityResult completes the terms detour. The companion's static entry points only delegate
 * to private handlers that receive the activity explicitly.
 */
package com.pelmebex.android.auth.login

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.R
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.commons.Task
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.customersupport.TermsAndConditionsActivity
import com.pelmebex.android.databinding.ActivityResetPasswordBinding
import com.pelmebex.android.dataupdates.UpdateActivity
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.setOnDoneAction
import dagger.android.AndroidInjection
import javax.inject.Inject

@SuppressLint("GoogleAppIndexingApiWarning")
class ResetPasswordActivity : MangoActivity() {

    private lateinit var resetPasswordActivityVM: ResetPasswordActivityVM
    lateinit var binding: ActivityResetPasswordBinding
    lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var loginManager: LoginManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so loginManager is set before any later step of
        // creation can use it.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        UIUtil.addStatusBarTopMargin(binding.backButton)
        resetPasswordActivityVM = ViewModelProvider(this).get(ResetPasswordActivityVM::class.java)

        // The activity must be launched with a data URI; the view model takes the reset token from
        // it.
        val uri = intent.data!!
        resetPasswordActivityVM.setResetToken(uri)

        // Both observers use this activity as lifecycle owner, so results arrive only while it is
        // started and stop once it is destroyed.
        resetPasswordActivityVM.taskData.observe(this, Observer { onResetTaskResult(this, it) })
        resetPasswordActivityVM.passwordInvalidData.observe(this, Observer { onPasswordInvalid(this, it) })

        // submit on the keyboard's done action
        binding.firstLayout.editText?.setOnDoneAction {
            handleStartClick(null)
        }

        binding.submitButton.setOnClickListener { handleStartClick(it) }
        binding.messageText.setOnClickListener { onContactSupportClick(this, it) }
        binding.backButton.setOnClickListener { onBackClick(this, it) }

        // Opens the soft keyboard when the screen appears, ready for the done-action submit above.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * A new non-cancelable dialog is built on every submit and stays up until a task result or an
     * invalid-password event dismisses it.
     */
    private fun showProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setTitle(getString(R.string.logging_in))
        progressDialog.setMessage(getString(R.string.please_wait))
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    fun handleStartClick(view: View?) {
        showProgressDialog()
        resetPasswordActivityVM.resetPassword(
            binding.root.context,
            binding.secondLayout.editText?.text.toString(),
            binding.firstLayout.editText?.text.toString()
        )
    }

    private fun navigateToSignupSuccess() {
        // The tracking preference is applied before leaving for the success screen, both on the
        // direct path and on the return from terms.
        loginManager.applyTrackingPreference()
        SignupSuccessOrFailActivity.start(this, 6)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the terms screen started with request 100 is handled here. Result 99 continues to
        // the success screen, and any other result clears the task and restarts at UpdateActivity.
        if (requestCode == 100) {
            if (resultCode == 99) {
                navigateToSignupSuccess()
            } else {
                val updateActivityIntent = Intent(this, UpdateActivity::class.java)
                updateActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(updateActivityIntent)
                finish()
            }
        }
    }


    companion object {
        @JvmStatic
        fun onPasswordInvalid(activity: ResetPasswordActivity, event: ResetPasswordActivityVM.PasswordInvalidEvent?) {
            handlePasswordInvalidEvent(activity, event)
        }

        @JvmStatic
        fun onContactSupportClick(activity: ResetPasswordActivity, view: View?) {
            openContactSupport(activity, view)
        }

        @JvmStatic
        fun onResetTaskResult(activity: ResetPasswordActivity, task: Task<*>?) {
            handleResetTaskResult(activity, task)
        }
        @JvmStatic
        fun onBackClick(activity: ResetPasswordActivity, view: View?) {
            handleBackClick(activity, view)
        }

        private fun handleResetTaskResult(activity: ResetPasswordActivity, task: Task<*>?) {
            // An observer can fire before any submit, when the dialog was never created, so the
            // check avoids touching an uninitialized lateinit.
            if (activity::progressDialog.isInitialized) activity.progressDialog.dismiss()

            when (task!!.status) {
                1 -> {
                    // Terms are shown unless mustAcceptDataPolicy is false or
                    // hasAcceptedDataPolicy is true, and null in either counts toward showing
                    // them; null and null opens the terms screen.
                    if (LoginManager.user!!.mustAcceptDataPolicy != false &&
                        LoginManager.user!!.hasAcceptedDataPolicy != true
                    ) {
                        activity.startActivityForResult(Intent(activity, TermsAndConditionsActivity::class.java), 100)
                        // Returning here defers navigation until onActivityResult receives the
                        // terms outcome.
                        return
                    }
                    activity.navigateToSignupSuccess()
                }
                // Statuses other than 1 and 2 are ignored and leave the screen unchanged.
                2 -> {
                    activity.binding.banner.showError(activity.getString(R.string.password_reset_failed))
                }
            }
        }

        private fun handlePasswordInvalidEvent(
            activity: ResetPasswordActivity,
            event: ResetPasswordActivityVM.PasswordInvalidEvent?
        ) {
            if (activity::progressDialog.isInitialized) activity.progressDialog.dismiss()
            activity.binding.banner.showError(event!!.message, event.title)
        }

        private fun openContactSupport(activity: ResetPasswordActivity, view: View?) {
            ContactSupportActivity.start(activity)
        }

        private fun handleBackClick(activity: ResetPasswordActivity, view: View?) {
            activity.onBackPressed()
        }
    }
}
