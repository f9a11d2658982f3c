/*
 * LiveData Observer bound to a LoginActivity. Each emitted value is cast to Task and handed with
 * the activity to LoginActivity.dispatchPreflightResult, so a value that is not a Task throws a
 * ClassCastException.
 */
package com.pelmebex.android.auth.login;

import androidx.lifecycle.Observer;

import com.pelmebex.android.commons.Task;

public final class LoginActivityProgressObserver implements Observer {
    public final LoginActivity loginActivity;

    public LoginActivityProgressObserver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginActivity.dispatchPreflightResult(this.loginActivity, (Task) obj);
        int i = 7 & 0;
    }
}
