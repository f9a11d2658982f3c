/*
 * Dagger members injector for LanguageContentNavActivity. Each injectMembers call takes a
 * ContentDownloadManager, a ConnectionUtil and a LoginManager from their providers and writes each
 * into the activity's field of the same name through a static helper. The fields are set in
 * exactly that order. Only the providers are stored, so one injector can serve many activity
 * instances.
 */
package com.pelmebex.android.content.navigation.dialects;

import com.pelmebex.android.auth.login.LoginManager;
import com.pelmebex.android.network.ConnectionUtil;
import com.pelmebex.android.network.ContentDownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LanguageContentNavActivity_MembersInjector implements MembersInjector<LanguageContentNavActivity> {
  /**
   * All three providers are asked once per injection; whether they return shared or new objects
   * depends on how each is bound.
   */
  private final Provider<ContentDownloadManager> contentDownloadManagerProvider;

  private final Provider<ConnectionUtil> connectionUtilProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public LanguageContentNavActivity_MembersInjector(
      Provider<ContentDownloadManager> contentDownloadManagerProvider,
      Provider<ConnectionUtil> connectionUtilProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.contentDownloadManagerProvider = contentDownloadManagerProvider;
    this.connectionUtilProvider = connectionUtilProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public void injectMembers(LanguageContentNavActivity instance) {
    // Because the fields are set one by one, an exception from a later provider, such as the login
    // manager's, leaves the earlier fields set and the later ones untouched.
    injectContentDownloadManager(instance, contentDownloadManagerProvider.get());
    injectConnectionUtil(instance, connectionUtilProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
  }

  /**
   * The annotation string must name the real field, so renaming the field in the activity requires
   * changing it here too.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity.contentDownloadManager")
  public static void injectContentDownloadManager(LanguageContentNavActivity instance,
      ContentDownloadManager contentDownloadManager) {
    // A direct field write, so the field must be visible from this package; injecting again
    // overwrites it.
    instance.contentDownloadManager = contentDownloadManager;
  }

  /**
   * Like the other helpers, this static method lets one field be set on its own, without going
   * through injectMembers.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity.connectionUtil")
  public static void injectConnectionUtil(LanguageContentNavActivity instance,
      ConnectionUtil connectionUtil) {
    // Stores exactly what it is given, without a null check.
    instance.connectionUtil = connectionUtil;
  }

  /**
   * The annotation ties this helper to the loginManager field of LanguageContentNavActivity.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity.loginManager")
  public static void injectLoginManager(LanguageContentNavActivity instance,
      LoginManager loginManager) {
    // A plain assignment that replaces any earlier login manager.
    instance.loginManager = loginManager;
  }
}
