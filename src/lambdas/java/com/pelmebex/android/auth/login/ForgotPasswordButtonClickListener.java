/*
 * Sends a click on the attached view to ForgotPasswordFragment.onButtonClick, along with the
 * fragment captured at construction.
 */
package com.pelmebex.android.auth.login;

import android.view.View;

public final class ForgotPasswordButtonClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordButtonClickListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        ForgotPasswordFragment.onButtonClick(this.fragment, view);
    }
}
