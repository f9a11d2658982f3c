/*
 * Dagger members injector that fills three fields of a TermsAndConditionsActivityVM instance. It
 * holds one Provider per dependency. injectMembers asks each provider for a value at call time and
 * assigns it through a static helper for that field, in the order login manager, connection util,
 * translation util. The static helpers write the instance's fields directly, so those fields must
 * not be private, and the helpers can also be called on their own.
 */
package com.pelmebex.android.customersupport;

import com.pelmebex.android.auth.login.LoginManager;
import com.pelmebex.android.network.ConnectionUtil;
import com.pelmebex.android.util.TranslationUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TermsAndConditionsActivityVM_MembersInjector implements MembersInjector<TermsAndConditionsActivityVM> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConnectionUtil> connectionUtilProvider;

  private final Provider<TranslationUtil> translationUtilProvider;

  public TermsAndConditionsActivityVM_MembersInjector(
      Provider<LoginManager> loginManagerProvider,
      Provider<ConnectionUtil> connectionUtilProvider,
      Provider<TranslationUtil> translationUtilProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.connectionUtilProvider = connectionUtilProvider;
    this.translationUtilProvider = translationUtilProvider;
  }

  /**
   * Factory that stores the providers without resolving them, so no dependency is obtained until
   * injectMembers runs.
   */
  public static MembersInjector<TermsAndConditionsActivityVM> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<ConnectionUtil> connectionUtilProvider,
      Provider<TranslationUtil> translationUtilProvider) {
    return new TermsAndConditionsActivityVM_MembersInjector(loginManagerProvider, connectionUtilProvider, translationUtilProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsActivityVM instance) {
    // get is called again on every injection; whether each call returns the same object depends on
    // the provider's scope.
    injectLoginManager(instance, loginManagerProvider.get());
    injectConnectionUtil(instance, connectionUtilProvider.get());
    injectTranslationUtil(instance, translationUtilProvider.get());
  }

  /**
   * The annotation records the fully qualified field name for Dagger; the assignment itself
   * performs no null check.
   */
  @InjectedFieldSignature("com.pelmebex.android.customersupport.TermsAndConditionsActivityVM.loginManager")
  public static void injectLoginManager(TermsAndConditionsActivityVM instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature("com.pelmebex.android.customersupport.TermsAndConditionsActivityVM.connectionUtil")
  public static void injectConnectionUtil(TermsAndConditionsActivityVM instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }

  @InjectedFieldSignature("com.pelmebex.android.customersupport.TermsAndConditionsActivityVM.translationUtil")
  public static void injectTranslationUtil(TermsAndConditionsActivityVM instance,
      TranslationUtil translationUtil) {
    instance.translationUtil = translationUtil;
  }
}
