/*
 * Supplies a FindOrgWebViewActivity with its login manager: the provider given at construction is
 * held until injectMembers, which fetches one value and passes it to the static setter that
 * assigns the field.
 */
package com.pelmebex.android.findorg;

import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FindOrgWebViewActivity_MembersInjector implements MembersInjector<FindOrgWebViewActivity> {
  private final Provider<LoginManager> loginManagerProvider;

  public FindOrgWebViewActivity_MembersInjector(
      Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<FindOrgWebViewActivity> create(
      Provider<LoginManager> loginManagerProvider) {
    return new FindOrgWebViewActivity_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(FindOrgWebViewActivity instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  /**
   * The annotation records which field this method writes, letting Dagger match it to the member
   * declared on the activity.
   */
  @InjectedFieldSignature("com.pelmebex.android.findorg.FindOrgWebViewActivity.loginManager")
  public static void injectLoginManager(FindOrgWebViewActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
