/*
 * A lifecycle Observer that passes each PasswordInvalidEvent it is notified of, along with the
 * captured activity, to ResetPasswordActivity.onPasswordInvalid.
 */
package com.pelmebex.android.auth.login;

import androidx.lifecycle.Observer;

public final class ResetPasswordStateObserver implements Observer<ResetPasswordActivityVM.PasswordInvalidEvent> {
    public final ResetPasswordActivity activity;

    public ResetPasswordStateObserver(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public final void onChanged(ResetPasswordActivityVM.PasswordInvalidEvent passwordInvalidEvent) {
        ResetPasswordActivity.onPasswordInvalid(this.activity, passwordInvalidEvent);
    }
}
