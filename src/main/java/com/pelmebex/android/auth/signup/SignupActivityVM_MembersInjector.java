package com.pelmebex.android.auth.signup;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmebex.android.analytics.MixPanelAdapter;
import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Field injector for SignupActivityVM. Dagger calls these methods to fill its analytics, login and
 * Mixpanel fields.
 */
@DaggerGenerated
public final class SignupActivityVM_MembersInjector implements MembersInjector<SignupActivityVM> {
  @InjectedFieldSignature
  public static void injectAnalytics(SignupActivityVM instance, FirebaseAnalytics analytics) {
    // This writes the field directly, so the field cannot be private in SignupActivityVM.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature
  public static void injectLoginManager(SignupActivityVM instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature
  public static void injectMixPanelAdapter(
      SignupActivityVM instance, MixPanelAdapter mixPanelAdapter) {
    instance.mixPanelAdapter = mixPanelAdapter;
  }
}
