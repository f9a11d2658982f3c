/*
 * Turns a click into a call to LoginActivity.onLinkClick, passing the captured activity and the
 * clicked view.
 */
package com.pelmebex.android.auth.login;

import android.view.View;

public final class LoginActivityLinkClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginActivityLinkClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        LoginActivity.onLinkClick(this.activity, view);
    }
}
