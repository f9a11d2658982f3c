/*
 * Provides a SelectSubscriptionActivity with its login manager: the provider is captured by the
 * constructor or by create, and injectMembers reads it once per call and stores the value through
 * the static setter.
 */
package com.pelmebex.android.subscriptions;

import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SelectSubscriptionActivity_MembersInjector implements MembersInjector<SelectSubscriptionActivity> {
  private final Provider<LoginManager> loginManagerProvider;

  public SelectSubscriptionActivity_MembersInjector(
      Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<SelectSubscriptionActivity> create(
      Provider<LoginManager> loginManagerProvider) {
    return new SelectSubscriptionActivity_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(SelectSubscriptionActivity instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.subscriptions.SelectSubscriptionActivity.loginManager")
  public static void injectLoginManager(SelectSubscriptionActivity instance,
      LoginManager loginManager) {
    // A plain assignment: the activity's field must be reachable from this package, and each call
    // replaces the previous reference.
    instance.loginManager = loginManager;
  }
}
