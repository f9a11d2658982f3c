/*
 * Click listener bound to one LoginActivity. Each click passes that activity and the clicked View
 * to LoginActivity.dispatchSignupClick, and the listener holds nothing beyond the activity
 * reference.
 */
package com.pelmebex.android.auth.login;

import android.view.View;

public final class LoginActivityAltClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public LoginActivityAltClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity.dispatchSignupClick(this.loginActivity, view);
    }
}
