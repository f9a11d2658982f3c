/*
 * Runs the signup screen's two server calls. checkEmail checks an email locally and then asks the
 * server whether an account already exists. signup creates the account and then logs the new user
 * in. Each call reports through its own SingleLiveEvent as a Task: 0 when the request starts, 1 on
 * success, 2 on failure with a Throwable. Each call keeps its Disposable, so a repeat call drops
 * the one still pending and onCleared drops both.
 */
package com.pelmebex.android.auth.signup

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.analytics.MixPanelAdapter
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.PreflightResponse
import com.pelmebex.android.commons.Task
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.util.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.regex.Pattern
import javax.inject.Inject

class SignupActivityVM : ViewModel(), LifecycleObserver {

    companion object {

        /**
         * Shared Throwable instances, so every "in use" or "invalid" failure posts the same
         * object.
         */
        val emailInUseError = Throwable("Email already in use.")
        val invalidEmailError = Throwable("Invalid email.")

        /**
         * Reports only the first failed rule through the callback and returns false. An empty
         * password is caught before the length rule. For example, "abc" has length 3, which is
         * under 8, so the callback gets almost_there and password_must_be_eight_chars.
         */
        fun validatePassword(
            context: Context,
            password: String,
            failureCallback: (title: String, message: String) -> Unit
        ): Boolean {
            return if (password.isEmpty()) {
                failureCallback(
                    context.getString(R.string.oops_field_is_blank),
                    context.getString(R.string.make_sure_password_field_not_empty)
                )
                false
            } else if (password.length < 8) {
                failureCallback(
                    context.getString(R.string.almost_there),
                    context.getString(R.string.password_must_be_eight_chars)
                )
                false
            } else {
                true
            }
        }
    }

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var mixPanelAdapter: MixPanelAdapter

    /**
     * Task values for the email check: 0 when the request starts, 1 with the response when the
     * email is free, 2 with an error otherwise.
     */
    val preflightEvent = SingleLiveEvent<Task<PreflightResponse>>()
    private var preflightDisposable: Disposable? = null

    val signupEvent = SingleLiveEvent<Task<Unit>>()
    private var loginDisposable: Disposable? = null

    /**
     * The lateinit fields are injected here, so they exist before any method below can reach them.
     */
    init {
        MangoApp.mangoAppComponent.injectSignupActivityVM(this)
    }

    private fun matchesPattern(pattern: Pattern, target: CharSequence?): Boolean {
        // Null or empty input returns false without running the matcher, and matches() requires
        // the whole text to fit the pattern.
        return target != null && !TextUtils.isEmpty(target) && pattern.matcher(target!!).matches()
    }

    /**
     * Takes the user and token from the signup reply and returns the login step that signup chains
     * after it.
     */
    private fun loginUser(it: SignupResponseBody) =
        loginManager.loginNewUser(it.user, it.apiToken)

    /**
     * Posts success first, then does the analytics and policy work.
     */
    private fun onSignupSuccess(unit: Unit) {
        signupEvent.value = Task(1, null, null)

        // Only record the sign up if the user has not opted out of tracking
        val settings = LoginManager
        if (!settings.isDoNotTrack) {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, Bundle())
            mixPanelAdapter.identify(settings.user)
        }

        // Runs whether or not tracking is turned off.
        loginManager.setDataPolicyAccepted(true)
    }

    private fun onSignupError(e: Throwable) {
        signupEvent.value = Task(2, null, e)
    }

    /**
     * A successful lookup means an account already exists, so it counts as "email in use". An
     * ambiguous result counts the same way. Only login_not_found means the email is free, giving
     * Task(1, response). Any other status becomes a failure carrying statusMessage as its text.
     */
    private fun onPreflightResponse(response: PreflightResponse) {
        if (response.success) {
            preflightEvent.value = Task(2, null, emailInUseError)
        } else if (response.statusMessage == "api.gym.sessions.login_ambiguous") {
            preflightEvent.value = Task(2, null, emailInUseError)
        } else if (response.statusMessage == "api.gym.sessions.login_not_found") {
            preflightEvent.value = Task(1, response)
        } else {
            postPreflightError(Throwable(response.statusMessage))
        }
    }

    private fun postPreflightError(e: Throwable) {
        preflightEvent.value = Task(2, null, e)
    }

    private fun isValidEmail(target: CharSequence?) =
        matchesPattern(Patterns.EMAIL_ADDRESS, target)

    /**
     * Posts 0 before starting the request. A new call drops any signup still pending, so only the
     * latest one can post a result. flatMap starts the login only after signup succeeds, and a
     * failure in either step reaches onSignupError.
     */
    fun signup(email: String, password: String) {
        signupEvent.value = Task(0, null, null)
        loginDisposable?.dispose()
        loginDisposable =
            loginManager
                .signup(email, password).flatMap { loginUser(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { this.onSignupSuccess(it) },
                    { this.onSignupError(it) })
    }

    /**
     * Stops both pending requests so they cannot post to events after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        preflightDisposable?.dispose()
        loginDisposable?.dispose()
    }

    fun checkEmail(email: String) {
        // An invalid email fails at once with no network call and leaves any earlier pending check
        // running.
        if (!isValidEmail(email)) {
            preflightEvent.value = Task(2, null, invalidEmailError)
        } else {
            preflightEvent.value = Task(0, null, null)
            preflightDisposable?.dispose()
            preflightDisposable = RetrofitUtil.getApi().getLoginPreflight(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { this.onPreflightResponse(it) },
                    { this.postPreflightError(it) }
                )
        }
    }
}
