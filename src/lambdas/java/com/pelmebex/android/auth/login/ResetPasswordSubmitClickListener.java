/*
 * Sends a click on the attached view to ResetPasswordActivity.onSubmitClick, along with the
 * activity captured when the listener was created.
 */
package com.pelmebex.android.auth.login;

import android.view.View;

public final class ResetPasswordSubmitClickListener implements View.OnClickListener {
    public final ResetPasswordActivity activity;

    public ResetPasswordSubmitClickListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        ResetPasswordActivity.onSubmitClick(this.activity, view);
    }
}
