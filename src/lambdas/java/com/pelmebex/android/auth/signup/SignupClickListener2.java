/*
 * Click listener that sends each click, with the clicked view and the activity given at
 * construction, to SignupActivity.onLoginClick.
 */
package com.pelmebex.android.auth.signup;

import android.view.View;

public final class SignupClickListener2 implements View.OnClickListener {
  public final SignupActivity activity;

  public SignupClickListener2(SignupActivity signupActivity) {
    this.activity = signupActivity;
  }

  @Override
  public final void onClick(View view) {
    SignupActivity.onLoginClick(this.activity, view);
  }
}
