/*
 * Dagger members injector for RecentLanguagesActivity. Each injectMembers call fetches a
 * ConnectionUtil and a LoginManager from their providers and writes them into the activity's
 * fields through the two static helpers. The connection utility is always set first.
 */
package com.pelmebex.android.content.navigation;

import com.pelmebex.android.auth.login.LoginManager;
import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RecentLanguagesActivity_MembersInjector implements MembersInjector<RecentLanguagesActivity> {
  /**
   * Both providers are kept and queried on every injection; whether they return shared objects
   * depends on their bindings.
   */
  private final Provider<ConnectionUtil> connectionUtilProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public RecentLanguagesActivity_MembersInjector(Provider<ConnectionUtil> connectionUtilProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.connectionUtilProvider = connectionUtilProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public void injectMembers(RecentLanguagesActivity instance) {
    // The order matters when a provider fails: if the login manager's provider throws, the
    // connection utility has already been set and the login manager has not.
    injectConnectionUtil(instance, connectionUtilProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
  }

  /**
   * The annotation records the exact field written, so the helper and the field must stay in step
   * if the field is renamed.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.RecentLanguagesActivity.connectionUtil")
  public static void injectConnectionUtil(RecentLanguagesActivity instance,
      ConnectionUtil connectionUtil) {
    // This is a plain assignment, so the field must be visible from this package; re-injection
    // overwrites it.
    instance.connectionUtil = connectionUtil;
  }

  /**
   * Static, like its sibling, so callers can set this single field without building the injector.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.RecentLanguagesActivity.loginManager")
  public static void injectLoginManager(RecentLanguagesActivity instance,
      LoginManager loginManager) {
    // The value is stored as given, including null if the provider returns null.
    instance.loginManager = loginManager;
  }
}
