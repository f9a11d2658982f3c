/*
 * Dagger members injector that sets the connectionUtil field of an already built SignupActivity.
 * The provider is stored once, directly or through create, and injectMembers asks it for a value
 * on each call before writing that value through injectConnectionUtil.
 */
package com.pelmebex.android.auth.signup;

import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  private final Provider<ConnectionUtil> connectionUtilProvider;

  public SignupActivity_MembersInjector(
      Provider<ConnectionUtil> connectionUtilProvider) {
    this.connectionUtilProvider = connectionUtilProvider;
  }

  public static MembersInjector<SignupActivity> create(
      Provider<ConnectionUtil> connectionUtilProvider) {
    return new SignupActivity_MembersInjector(connectionUtilProvider);
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    injectConnectionUtil(instance, connectionUtilProvider.get());
  }

  /**
   * Plain field write; it compiles only while the field stays non-private and reachable from this
   * package.
   */
  @InjectedFieldSignature("com.pelmebex.android.auth.signup.SignupActivity.connectionUtil")
  public static void injectConnectionUtil(SignupActivity instance, ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
