/*
 * Backs the info screen, choosing its text and continue action by authType. "iframe" moves on to
 * FindOrgWebViewActivity, "ip" links the account at once with no form fields, and any other value
 * gives empty strings and a button that does nothing. Linking follows the same chain as the
 * credential form: show the progress dialog, call linkAccount on the io scheduler, pass the
 * response to loginManager.addLinkedAccount, then open the result screen or show the error banner.
 */
package com.pelmebex.android.findorg

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.linkedaccounts.LinkAccountResponse
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class FindOrgInfoVM(
    private val activity: FindOrgInfoActivity,
    private val organizationModel: OrganizationModel,
    private val authType: String
) {
    @Inject
    lateinit var loginManager: LoginManager

    init {
        MangoApp.mangoAppComponent.injectFindOrgInfoVM(this)

        // Moves the back button below the status bar, which needs activity.binding to be set
        // already.
        UIUtil.addStatusBarTopMargin(activity.binding.btnBack)
    }

    fun getInstructionText(): String {
        val instructionTextId = if (authType == "iframe") {
            R.string.find_org_iframe_instructions
        } else if (authType == "ip") {
            R.string.find_org_ip_instructions
        } else {
            // Returning from inside the if expression leaves the whole function, so an unknown
            // type yields "" without calling getString.
            return ""
        }
        return activity.getString(instructionTextId)
    }

    fun getButtonLabel(): String {
        return if (authType == "iframe") {
            activity.getString(R.string.continue_cta)
        } else if (authType == "ip") {
            activity.getString(R.string.link_your_profile)
        } else {
            ""
        }
    }

    fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        activity.finish()
        AnimationUtil.overrideExitTransition(activity)
    }

    fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (authType == "iframe") {
            FindOrgWebViewActivity.start(activity, organizationModel)
        } else if (authType == "ip") {
            sendLinkRequest()
        }
    }

    fun onHelpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val intent = Intent(activity, ContactSupportActivity::class.java)
        activity.startActivity(intent)
    }

    @SuppressLint("CheckResult")
    fun sendLinkRequest() {
        activity.progressDialog.show()
        RetrofitUtil.getApi()
            .linkAccount(LoginManager.user?.apiToken!!, "ip", organizationModel.accountId!!, emptyMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { loginWithResponse(it) }
            .doFinally { dismissProgress() }
            .subscribe(
                { onLinkSuccess(it) }, { onLinkError(it) }
            )
    }

    private fun loginWithResponse(response: LinkAccountResponse) = loginManager.addLinkedAccount(response)

    private fun dismissProgress() {
        activity.progressDialog.dismiss()
    }

    /**
     * Unlike FindOrgAccessMangoVM, no analytics event is logged on success here.
     */
    private fun onLinkSuccess(@Suppress("UNUSED_PARAMETER") response: Unit) {
        SignupSuccessOrFailActivity.start(activity, 1)
    }

    private fun onLinkError(error: Throwable) {
        RetrofitUtil.showError(error, activity.binding.banner, activity.getString(R.string.error_link_acct))
    }
}
