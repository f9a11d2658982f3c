/*
 * LiveData observer that casts each newly posted value to Task and hands it, with the held
 * activity, to SignupActivity.onPreflightTaskChanged.
 */
package com.pelmebex.android.auth.signup;

import androidx.lifecycle.Observer;

import com.pelmebex.android.commons.Task;

public final class SignupTaskObserver1 implements Observer {
  public final SignupActivity activity;

  public SignupTaskObserver1(SignupActivity signupActivity) {
    this.activity = signupActivity;
  }

  @Override
  public final void onChanged(Object obj) {
    SignupActivity.onPreflightTaskChanged(this.activity, (Task) obj);
  }
}
