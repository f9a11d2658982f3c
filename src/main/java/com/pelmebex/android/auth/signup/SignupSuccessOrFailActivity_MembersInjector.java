package com.pelmebex.android.auth.signup;

import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Supplies the activity's login manager. The direct write needs loginManager to remain
 * non-private.
 */
@DaggerGenerated
public final class SignupSuccessOrFailActivity_MembersInjector implements
    MembersInjector<SignupSuccessOrFailActivity> {
  @InjectedFieldSignature
  public static void injectLoginManager(SignupSuccessOrFailActivity instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
