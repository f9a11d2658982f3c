/*
 * Injects the login manager into a FindOrgInfoVM: injectMembers asks the stored provider for a
 * value at call time and hands it to the static setter, which writes the field directly, so that
 * field must not be private.
 */
package com.pelmebex.android.findorg;

import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FindOrgInfoVM_MembersInjector implements MembersInjector<FindOrgInfoVM> {
  private final Provider<LoginManager> loginManagerProvider;

  public FindOrgInfoVM_MembersInjector(
      Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<FindOrgInfoVM> create(
      Provider<LoginManager> loginManagerProvider) {
    return new FindOrgInfoVM_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(FindOrgInfoVM instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.findorg.FindOrgInfoVM.loginManager")
  public static void injectLoginManager(FindOrgInfoVM instance, LoginManager loginManager) {
    // A null instance fails here with a NullPointerException before anything is stored.
    instance.loginManager = loginManager;
  }
}
