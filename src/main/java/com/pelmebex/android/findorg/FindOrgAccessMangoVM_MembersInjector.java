package com.pelmebex.android.findorg;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the two fields of a FindOrgAccessMangoVM by plain assignment, so neither field can be
 * private.
 */
@DaggerGenerated
public final class FindOrgAccessMangoVM_MembersInjector implements MembersInjector<FindOrgAccessMangoVM> {
  /**
   * The annotation string must match the field's full name.
   */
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
