/*
 * Click listener for a LoginActivity. On every click it passes the activity and the clicked View
 * to LoginActivity.dispatchForgotPasswordClick.
 */
package com.pelmebex.android.auth.login;

import android.view.View;

public final class LoginActivityInfoClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public LoginActivityInfoClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity.dispatchForgotPasswordClick(this.loginActivity, view);
    }
}
