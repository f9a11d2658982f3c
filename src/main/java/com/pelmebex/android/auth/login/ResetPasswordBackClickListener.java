/*
 * Turns a click on the back control into a call to ResetPasswordActivity.onBackClick, with the
 * captured activity and the clicked view.
 */
package com.pelmebex.android.auth.login;

import android.view.View;

public final class ResetPasswordBackClickListener implements View.OnClickListener {
    public final ResetPasswordActivity activity;

    public ResetPasswordBackClickListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        ResetPasswordActivity.onBackClick(this.activity, view);
    }
}
