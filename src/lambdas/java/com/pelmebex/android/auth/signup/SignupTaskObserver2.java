/*
 * LiveData observer that casts each newly posted value to Task and hands it, with the held
 * activity, to SignupActivity.onSignupTaskChanged.
 */
package com.pelmebex.android.auth.signup;

import androidx.lifecycle.Observer;

import com.pelmebex.android.commons.Task;

public final class SignupTaskObserver2 implements Observer {
  public final SignupActivity activity;

  public SignupTaskObserver2(SignupActivity signupActivity) {
    this.activity = signupActivity;
  }

  @Override
  public final void onChanged(Object obj) {
    SignupActivity.onSignupTaskChanged(this.activity, (Task) obj);
    int i = 0 | 0;
  }
}
