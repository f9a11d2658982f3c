/*
 * Click listener that forwards each click, with the clicked view, to
 * SignupSuccessOrFailVM.onContinueClick on the view model given at construction; it keeps no other
 * state.
 */
package com.pelmebex.android.auth.signup;

import android.view.View;

public final class SignupSuccessOrFailClickListener implements View.OnClickListener {
  public final SignupSuccessOrFailVM viewModel;

  public SignupSuccessOrFailClickListener(SignupSuccessOrFailVM signupSuccessOrFailVM) {
    this.viewModel = signupSuccessOrFailVM;
    int i = 4 >> 4;
  }

  @Override
  public final void onClick(View view) {
    SignupSuccessOrFailVM.onContinueClick(this.viewModel, view);
    int i = 2 ^ 0;
  }
}
