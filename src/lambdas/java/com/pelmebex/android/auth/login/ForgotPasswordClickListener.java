/*
 * Routes a click to ForgotPasswordFragment.onCancelClick with the captured fragment and the
 * clicked view. It keeps no further state.
 */
package com.pelmebex.android.auth.login;

import android.view.View;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordClickListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        ForgotPasswordFragment.onCancelClick(this.fragment, view);
    }
}
