/*
 * Sets the two injectable fields of a FindOrgAccessMangoVM, its FirebaseAnalytics handle and its
 * login manager, by taking one value from each stored provider and assigning it straight into the
 * instance. The static inject methods do the actual field writes, so a Dagger component can call
 * them directly without building this injector. Calling injectMembers again replaces both fields
 * with fresh provider results.
 */
package com.pelmebex.android.findorg;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FindOrgAccessMangoVM_MembersInjector implements MembersInjector<FindOrgAccessMangoVM> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public FindOrgAccessMangoVM_MembersInjector(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  /**
   * Static factory for generated components; it only wraps the providers and obtains nothing until
   * injectMembers runs.
   */
  public static MembersInjector<FindOrgAccessMangoVM> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new FindOrgAccessMangoVM_MembersInjector(firebaseAnalyticsProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(FindOrgAccessMangoVM instance) {
    // Providers are read at injection time, not when the injector is built.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.findorg.FindOrgAccessMangoVM.firebaseAnalytics")
  public static void injectFirebaseAnalytics(FindOrgAccessMangoVM instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.pelmebex.android.findorg.FindOrgAccessMangoVM.loginManager")
  public static void injectLoginManager(FindOrgAccessMangoVM instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
