package com.pelmebex.android.auth.signup;

import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger fills SignupActivity's connectionUtil through this method. The field must stay
 * non-private because it is written directly.
 */
@DaggerGenerated
public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  @InjectedFieldSignature
  public static void injectConnectionUtil(SignupActivity instance, ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
