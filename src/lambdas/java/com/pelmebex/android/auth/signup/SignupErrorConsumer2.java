/*
 * RxJava consumer that casts each received item to Throwable and passes it, with the held view
 * model, to SignupActivityVM.onRequestError.
 */
package com.pelmebex.android.auth.signup;

import io.reactivex.rxjava3.functions.Consumer;

public final class SignupErrorConsumer2 implements Consumer {
  public final SignupActivityVM viewModel;

  public SignupErrorConsumer2(SignupActivityVM signupActivityVM) {
    this.viewModel = signupActivityVM;
  }

  @Override
  public final void accept(Object obj) {
    SignupActivityVM.onRequestError(this.viewModel, (Throwable) obj);
  }
}
