/*
 * Click listener holding a LoginActivity. On every click it forwards the activity and the clicked
 * View to the static LoginActivity.dispatchBackClick.
 */
package com.pelmebex.android.auth.login;

import android.view.View;

public final class LoginActivityClickListener2 implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public LoginActivityClickListener2(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity.dispatchBackClick(this.loginActivity, view);
    }
}
