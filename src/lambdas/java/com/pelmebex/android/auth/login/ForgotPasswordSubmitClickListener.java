/*
 * Forwards a click on the attached view to ForgotPasswordFragment.onSubmitClick, with the fragment
 * captured when the listener was created.
 */
package com.pelmebex.android.auth.login;

import android.view.View;

public final class ForgotPasswordSubmitClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordSubmitClickListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        ForgotPasswordFragment.onSubmitClick(this.fragment, view);
    }
}
