/*
 * Dagger members injector that sets the loginManager field of an already built
 * SignupSuccessOrFailActivity. The provider is kept from construction or create, and every
 * injectMembers call fetches a value from it and stores it through injectLoginManager.
 */
package com.pelmebex.android.auth.signup;

import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SignupSuccessOrFailActivity_MembersInjector implements
    MembersInjector<SignupSuccessOrFailActivity> {
  private final Provider<LoginManager> loginManagerProvider;

  public SignupSuccessOrFailActivity_MembersInjector(
      Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<SignupSuccessOrFailActivity> create(
      Provider<LoginManager> loginManagerProvider) {
    return new SignupSuccessOrFailActivity_MembersInjector(loginManagerProvider);
  }

  /**
   * Asks the provider again on every call, so injecting the same activity twice replaces the field
   * with the second result.
   */
  @Override
  public void injectMembers(SignupSuccessOrFailActivity instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  /**
   * Direct assignment, so the field must stay reachable from this package and match the annotation
   * string.
   */
  @InjectedFieldSignature("com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity.loginManager")
  public static void injectLoginManager(SignupSuccessOrFailActivity instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
