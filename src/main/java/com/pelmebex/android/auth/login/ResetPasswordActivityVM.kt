/*
 * Runs the reset-password flow from a link. setResetToken keeps the token from the link, and must
 * be called before resetPassword, which reads it. resetPassword checks both entries and posts a
 * PasswordInvalidEvent if they fail. Otherwise it sends the token and passwords to the reset API.
 * A success passes the returned API token to submitResetToken, which logs out and loads the user
 * with that token. The outcome reaches observers through taskData: Task(1) on success or Task(2,
 * null, e) carrying the error.
 */
package com.pelmebex.android.auth.login

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.signup.SignupActivityVM
import com.pelmebex.android.commons.Task
import com.pelmebex.android.network.RetrofitUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ResetPasswordActivityVM : ViewModel() {

    /**
     * Set by the app component injection in init, so it is ready once construction finishes.
     */
    @Inject
    lateinit var loginManager: LoginManager

    /**
     * Read by resetPassword; calling that before setResetToken throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resetToken: String
    val taskData = MutableLiveData<Task<Any?>>()
    val passwordInvalidData = MutableLiveData<PasswordInvalidEvent>()

    init {
        MangoApp.mangoAppComponent.injectResetPasswordActivityVM(this)
    }

    // The reset token is everything after the last '/' of the link
    private fun extractResetToken(uri: Uri): String {
        val resetToken = StringBuilder()
        uri.toString().reversed().forEach { char ->
            if (char == '/') {
                return resetToken.toString()
            }
            resetToken.insert(0, char)
        }
        return resetToken.toString()
    }

    fun setResetToken(uri: Uri) {
        resetToken = extractResetToken(uri)
    }

    /**
     * Returns true only when both entries match and pass SignupActivityVM.validatePassword; the
     * mismatch check comes first, so only one failure is reported per call.
     */
    private fun validatePasswords(context: Context, password: String, passwordConfirmation: String, failureCallback: (title: String, message: String) -> Unit): Boolean {
        if (password != passwordConfirmation) {
            val title = context.getString(R.string.mismatching_passwords)
            val message = context.getString(R.string.passwords_dont_match)
            failureCallback.invoke(title, message)
            return false
        }
        return SignupActivityVM.validatePassword(context, password, failureCallback)
    }

    @SuppressLint("CheckResult")
    fun submitResetToken(apiToken: String) {
        // Clears any existing session before loading the user for the newly issued API token.
        loginManager.logOut()
        loginManager
                .fetchUserWithToken(apiToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ taskData.value = Task(1) }, { e -> taskData.value = Task(2, null, e) })
    }

    @SuppressLint("CheckResult")
    fun resetPassword(context: Context, password: String, confirmPassword: String) {
        // A failed check reports through passwordInvalidData and returns without any network call.
        if (!validatePasswords(context, password, confirmPassword) { title, message ->
                    passwordInvalidData.value = PasswordInvalidEvent(title, message)
                }) {
            return
        }

        RetrofitUtil.getApi()
                .resetPassword(resetToken, password, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> submitResetToken(response.apiToken) }, { e -> taskData.value = Task(2, null, e) })
    }

    inner class PasswordInvalidEvent(
            val title: String,
            val message: String)
}
