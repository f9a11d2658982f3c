/*
 * RxJava consumer that casts each emitted item to PreflightResponse and passes it, with the held
 * view model, to SignupActivityVM.onPreflightResponse; an item of another type throws
 * ClassCastException.
 */
package com.pelmebex.android.auth.signup;

import com.pelmebex.android.auth.login.PreflightResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class PreflightResponseConsumer implements Consumer {
  public final SignupActivityVM viewModel;

  public PreflightResponseConsumer(SignupActivityVM signupActivityVM) {
    this.viewModel = signupActivityVM;
  }

  @Override
  public final void accept(Object obj) {
    SignupActivityVM.onPreflightResponse(this.viewModel, (PreflightResponse) obj);
  }
}
