/*
 * Drives the credential form for linking an account. init injects dependencies and sets up one or
 * two text fields from authInfo.paramsv2. Pressing Done on the last field or tapping submit runs
 * validateAndSubmit. Valid input becomes a map from parameter name to entered text and is posted
 * through linkAccount. The response goes to loginManager.addLinkedAccount, then success opens
 * SignupSuccessOrFailActivity and errors go to the banner. Every view access goes through
 * activity.binding, so the activity must set it before creating this VM.
 */
package com.pelmebex.android.findorg

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.linkedaccounts.LinkAccountResponse
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.setOnDoneAction
import com.pelmebex.android.util.KeyboardEventListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class FindOrgAccessMangoVM(
    private val activity: FindOrgAccessMangoActivity,
    val organizationModel: OrganizationModel,
    private val authInfo: OrganizationAuthInfo
) {
    @Inject
    lateinit var loginManager: LoginManager
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        MangoApp.mangoAppComponent.injectFindOrgAccessMangoVM(this)

        // When the soft keyboard appears, this scrolls to the bottom of the root layout so the
        // lower part of the form stays visible.
        KeyboardEventListener(activity) { isShown ->
            if (isShown) {
                activity.binding.scrollView.smoothScrollTo(0, activity.binding.rootConstraintLayout.bottom)
            }
        }

        // With exactly two params, etBottom is shown with paramsv2[1]'s label and its Done key
        // submits. With any other count, only etTop submits on Done.
        if (authInfo.paramsv2.size == 2) {
            activity.binding.etBottom.hint = authInfo.paramsv2[1].label
            activity.binding.etBottom.visibility = View.VISIBLE
            activity.binding.etBottom.editText!!.imeOptions = EditorInfo.IME_ACTION_DONE
            activity.binding.etBottom.setOnDoneAction { validateAndSubmit() }
        } else {
            activity.binding.etTop.editText!!.imeOptions = EditorInfo.IME_ACTION_DONE
            activity.binding.etTop.setOnDoneAction { validateAndSubmit() }
        }
    }

    private fun validateAndSubmit() {
        val etTopText = activity.binding.etTop.editText!!.text
        val etBottomText = activity.binding.etBottom.editText!!.text
        if (validateFields(etTopText, etBottomText)) {
            // Only "barcode" and "sip2" send a request; any other type passes validation and then
            // does nothing. barcode sends only the first field, even when two params exist.
            if (authInfo.type == "barcode") {
                val fieldMap = hashMapOf(
                    authInfo.paramsv2[0].name to etTopText.toString()
                )
                sendLinkRequest(fieldMap)
            } else if (authInfo.type == "sip2") {
                // For example, sip2 with two params gives {paramsv2[0].name: top text,
                // paramsv2[1].name: bottom text}. With one param, the map has only the first
                // entry.
                val fieldMap = hashMapOf(
                    authInfo.paramsv2[0].name to etTopText.toString()
                )
                if (authInfo.paramsv2.size == 2) {
                    fieldMap[authInfo.paramsv2[1].name] = etBottomText.toString()
                }
                sendLinkRequest(fieldMap)
            }
        }
    }

    private fun validateFields(etTopText: Editable, etBottomText: Editable): Boolean {
        // Both checks run without an early return, so every empty field shows its error at once.
        // etBottom is checked only when two params make it visible.
        var isValid = true
        if (etTopText.isEmpty()) {
            activity.binding.etTop.error = activity.getString(R.string.please_ensure_all_fields_populated)
            isValid = false
        }
        if (authInfo.paramsv2.size == 2 && etBottomText.isEmpty()) {
            activity.binding.etBottom.error = activity.getString(R.string.please_ensure_all_fields_populated)
            isValid = false
        }
        return isValid
    }

    @SuppressLint("CheckResult")
    private fun sendLinkRequest(fieldMap: HashMap<String, String>) {
        // Shown on the main thread before subscribing; doFinally below dismisses it on both
        // success and error.
        activity.progressDialog.show()
        RetrofitUtil.getApi()
            .linkAccount(LoginManager.user?.apiToken!!, authInfo.type, organizationModel.accountId!!, fieldMap)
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

    private fun onLinkSuccess(@Suppress("UNUSED_PARAMETER") response: Unit) {
        // The event carries an empty bundle and is skipped when isDoNotTrack is set.
        if (!LoginManager.isDoNotTrack) {
            val bundle = Bundle()
            firebaseAnalytics.logEvent("link_account", bundle)
        }
        SignupSuccessOrFailActivity.start(activity, 1)
    }

    private fun onLinkError(error: Throwable) {
        RetrofitUtil.showError(error, activity.binding.banner, activity.getString(R.string.error_link_acct))
    }

    fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        validateAndSubmit()
    }

    fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        activity.onBackPressed()
        AnimationUtil.overrideExitTransition(activity)
    }

    fun onHelpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        ContactSupportActivity.start(activity)
    }

    fun getFirstFieldHint(): String = authInfo.paramsv2[0].label
    fun getLoginLabel(): String {
        return if (authInfo.type == "barcode") {
            activity.getString(R.string.log_in_number)
        } else {
            activity.getString(R.string.log_in_credentials)
        }
    }
}
