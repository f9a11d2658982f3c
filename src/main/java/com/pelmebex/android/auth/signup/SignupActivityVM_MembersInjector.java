/*
 * Dagger members injector that fills the firebaseAnalytics, loginManager and mixPanelAdapter
 * fields of an already built SignupActivityVM. Its three providers are fixed at construction,
 * either directly or through create. Each injectMembers call then asks every provider for a value
 * and stores it through the matching static inject method. Those static methods each assign one
 * field and can also be called on their own.
 */
package com.pelmebex.android.auth.signup;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmebex.android.analytics.MixPanelAdapter;
import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SignupActivityVM_MembersInjector implements MembersInjector<SignupActivityVM> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<MixPanelAdapter> mixPanelAdapterProvider;

  public SignupActivityVM_MembersInjector(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<MixPanelAdapter> mixPanelAdapterProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.mixPanelAdapterProvider = mixPanelAdapterProvider;
  }

  public static MembersInjector<SignupActivityVM> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<MixPanelAdapter> mixPanelAdapterProvider) {
    return new SignupActivityVM_MembersInjector(firebaseAnalyticsProvider, loginManagerProvider, mixPanelAdapterProvider);
  }

  /**
   * Calls get() on all three providers every time, so a later injection receives whatever those
   * bindings supply at that moment; each step only assigns a field, so their order carries no
   * dependency.
   */
  @Override
  public void injectMembers(SignupActivityVM instance) {
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectMixPanelAdapter(instance, mixPanelAdapterProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and the annotation string must
   * keep matching its name.
   */
  @InjectedFieldSignature("com.pelmebex.android.auth.signup.SignupActivityVM.firebaseAnalytics")
  public static void injectFirebaseAnalytics(SignupActivityVM instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.pelmebex.android.auth.signup.SignupActivityVM.loginManager")
  public static void injectLoginManager(SignupActivityVM instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature("com.pelmebex.android.auth.signup.SignupActivityVM.mixPanelAdapter")
  public static void injectMixPanelAdapter(
      SignupActivityVM instance, MixPanelAdapter mixPanelAdapter) {
    instance.mixPanelAdapter = mixPanelAdapter;
  }
}
