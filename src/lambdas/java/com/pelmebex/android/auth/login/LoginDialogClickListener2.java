/*
 * Singleton dialog click listener that holds no state. Every click passes the DialogInterface and
 * the index of the clicked button to LoginActivity.dispatchDialogCancel.
 */
package com.pelmebex.android.auth.login;

import android.content.DialogInterface;

public final class LoginDialogClickListener2 implements DialogInterface.OnClickListener {
    public static final LoginDialogClickListener2 INSTANCE = new LoginDialogClickListener2();

    private LoginDialogClickListener2() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoginActivity.dispatchDialogCancel(dialogInterface, i);
    }
}
