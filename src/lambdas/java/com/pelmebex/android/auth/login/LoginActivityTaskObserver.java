/*
 * LiveData Observer for a LoginActivity. Each change is cast to Task and passed with the activity
 * to LoginActivity.dispatchLoginResult, which is all the observer does.
 */
package com.pelmebex.android.auth.login;

import androidx.lifecycle.Observer;

import com.pelmebex.android.commons.Task;

public final class LoginActivityTaskObserver implements Observer {
    public final LoginActivity loginActivity;

    public LoginActivityTaskObserver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginActivity.dispatchLoginResult(this.loginActivity, (Task) obj);
    }
}
