/*
 * ViewModel that runs the preflight and password-login calls through LoginManager and publishes
 * their progress to the activity as one-shot Task events.
 */
package com.pelmebex.android.auth.login

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import com.pelmebex.android.MangoApp
import com.pelmebex.android.commons.Task
import com.pelmebex.android.util.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class LoginActivityVM : ViewModel() {

    init {
        // Injection in init fills loginManager before either request method can run.
        MangoApp.mangoAppComponent.injectLoginActivityVM(this)
    }

    @Inject
    lateinit var loginManager: LoginManager

    val preflightEvent = SingleLiveEvent<Task<PreflightResponse>>()
    val loginEvent = SingleLiveEvent<Task<Boolean>>()

    @SuppressLint("CheckResult")
    fun requestPreflight(login: String) {
        // Task(0) is posted synchronously before the call. The result later replaces it on the
        // main thread with Task(1, response) or Task(2, null, error).
        preflightEvent.value = Task(0)
        loginManager.sendPreflightRequest(login)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { preflightEvent.value = Task(1, it) },
                        { preflightEvent.value = Task(2, null, it) })
    }

    @SuppressLint("CheckResult")
    fun loginWithPassword(login: String, password: String, newAccount: NewAccount?) {
        loginEvent.value = Task(0)
        // The same Task(0), 1 and 2 sequence is used here. Whatever the call emits on success is
        // not forwarded, and the event carries true.
        loginManager.loginWithCredentials(login, password, newAccount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { loginEvent.value = Task(1, true) },
                        { loginEvent.value = Task(2, null, it) })
    }

}
