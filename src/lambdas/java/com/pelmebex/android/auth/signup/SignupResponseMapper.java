/*
 * RxJava mapping step that casts each item to SignupResponseBody and returns whatever
 * SignupActivityVM.mapSignupResponse builds from it and the held view model.
 */
package com.pelmebex.android.auth.signup;

import io.reactivex.rxjava3.functions.Function;

public final class SignupResponseMapper implements Function {
  public final SignupActivityVM viewModel;

  public SignupResponseMapper(SignupActivityVM signupActivityVM) {
    this.viewModel = signupActivityVM;
  }

  @Override
  public final Object apply(Object obj) {
    return SignupActivityVM.mapSignupResponse(this.viewModel, (SignupResponseBody) obj);
  }
}
