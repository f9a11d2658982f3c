/*
 * RxJava consumer that casts each received item to Throwable and reports it, together with the
 * held view model, through SignupActivityVM.onSignupError.
 */
package com.pelmebex.android.auth.signup;

import io.reactivex.rxjava3.functions.Consumer;

public final class SignupErrorConsumer1 implements Consumer {
  public final SignupActivityVM viewModel;

  public SignupErrorConsumer1(SignupActivityVM signupActivityVM) {
    this.viewModel = signupActivityVM;
    int i = 6 >> 3;
  }

  @Override
  public final void accept(Object obj) {
    SignupActivityVM.onSignupError(this.viewModel, (Throwable) obj);
  }
}
