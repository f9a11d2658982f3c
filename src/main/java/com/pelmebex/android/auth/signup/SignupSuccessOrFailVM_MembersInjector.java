package com.pelmebex.android.auth.signup;

import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Supplies the view model's login manager by assigning its non-private loginManager field
 * directly.
 */
@DaggerGenerated
public final class SignupSuccessOrFailVM_MembersInjector implements
    MembersInjector<SignupSuccessOrFailVM> {
  @InjectedFieldSignature
  public static void injectLoginManager(SignupSuccessOrFailVM instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
