/*
 * Editor-action listener tied to one LoginActivity. It forwards the TextView, the action id and
 * the KeyEvent, which may be null, to LoginActivity.dispatchEditorAction. Android reads the
 * returned boolean as whether the action was consumed.
 */
package com.pelmebex.android.auth.login;

import android.view.KeyEvent;
import android.widget.TextView;

public final class LoginActivityEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity loginActivity;

    public LoginActivityEditorActionListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return LoginActivity.dispatchEditorAction(this.loginActivity, textView, i, keyEvent);
    }
}
