/*
 * A dialog button listener that holds an Integer choice fixed at construction. The choice is
 * passed to LoginActivity.onDialogChoice alongside the activity, the dialog and the button index
 * supplied by Android.
 */
package com.pelmebex.android.auth.login;

import android.content.DialogInterface;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    public final Integer choice;

    public LoginDialogClickListener(LoginActivity loginActivity, Integer num) {
        this.activity = loginActivity;
        this.choice = num;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoginActivity.onDialogChoice(this.activity, this.choice, dialogInterface, i);
    }
}
