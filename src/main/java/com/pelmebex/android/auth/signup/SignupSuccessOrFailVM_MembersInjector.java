/*
 * Dagger members injector that sets the loginManager field of an already built
 * SignupSuccessOrFailVM. The provider is kept from construction or create, and every injectMembers
 * call fetches a value from it and stores it through injectLoginManager.
 */
package com.pelmebex.android.auth.signup;

import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SignupSuccessOrFailVM_MembersInjector implements
    MembersInjector<SignupSuccessOrFailVM> {
  private final Provider<LoginManager> loginManagerProvider;

  public SignupSuccessOrFailVM_MembersInjector(
      Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<SignupSuccessOrFailVM> create(
      Provider<LoginManager> loginManagerProvider) {
    return new SignupSuccessOrFailVM_MembersInjector(loginManagerProvider);
  }

  /**
   * Calls get() on each injection, so repeated injections can store different values if the
   * binding supplies them.
   */
  @Override
  public void injectMembers(SignupSuccessOrFailVM instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  /**
   * Direct field write; the field must stay non-private for this to compile.
   */
  @InjectedFieldSignature("com.pelmebex.android.auth.signup.SignupSuccessOrFailVM.loginManager")
  public static void injectLoginManager(SignupSuccessOrFailVM instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
