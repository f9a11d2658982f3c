/*
 * RxJava consumer that casts each item to Kotlin Unit and calls SignupActivityVM.onSignupSucceeded
 * with it and the held view model.
 */
package com.pelmebex.android.auth.signup;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

public final class SignupUnitConsumer implements Consumer {
  public final SignupActivityVM viewModel;

  public SignupUnitConsumer(SignupActivityVM signupActivityVM) {
    this.viewModel = signupActivityVM;
  }

  @Override
  public final void accept(Object obj) {
    SignupActivityVM.onSignupSucceeded(this.viewModel, (Unit) obj);
  }
}
