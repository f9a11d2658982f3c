/*
 * Relays every focus gain or loss on the view it listens to, with that view and the new focus
 * flag, to SignupActivity.onFieldFocusChanged.
 */
package com.pelmebex.android.auth.signup;

import android.view.View;

public final class SignupFocusChangeListener implements View.OnFocusChangeListener {
  public final SignupActivity activity;

  public SignupFocusChangeListener(SignupActivity signupActivity) {
    this.activity = signupActivity;
  }

  @Override
  public final void onFocusChange(View view, boolean z) {
    SignupActivity.onFieldFocusChanged(this.activity, view, z);
  }
}
