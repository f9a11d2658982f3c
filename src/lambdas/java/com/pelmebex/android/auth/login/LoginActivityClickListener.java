/*
 * Turns a click into a call to LoginActivity.onLoginClick with the captured activity and the
 * clicked view.
 */
package com.pelmebex.android.auth.login;

import android.view.View;

public final class LoginActivityClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginActivityClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        LoginActivity.onLoginClick(this.activity, view);
    }
}
