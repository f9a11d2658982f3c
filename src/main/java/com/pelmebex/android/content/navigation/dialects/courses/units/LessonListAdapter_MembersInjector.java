/*
 * Injects both dependencies of LessonListAdapter for Dagger. injectMembers pulls a ConnectionUtil
 * and then a ContentDownloadManager from their providers and assigns each through its static
 * inject method, which writes the field directly, so both fields must stay non-private. The static
 * methods can also set one field alone without any provider.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import com.pelmebex.android.network.ConnectionUtil;
import com.pelmebex.android.network.ContentDownloadManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class LessonListAdapter_MembersInjector implements MembersInjector<LessonListAdapter> {
  private final Provider<ConnectionUtil> connectionUtilProvider;

  private final Provider<ContentDownloadManager> contentDownloadManagerProvider;

  public LessonListAdapter_MembersInjector(Provider<ConnectionUtil> connectionUtilProvider,
      Provider<ContentDownloadManager> contentDownloadManagerProvider) {
    this.connectionUtilProvider = connectionUtilProvider;
    this.contentDownloadManagerProvider = contentDownloadManagerProvider;
  }

  @Override
  public void injectMembers(LessonListAdapter instance) {
    // If connectionUtilProvider.get() throws, nothing is assigned; if the second provider throws,
    // connectionUtil is already set and contentDownloadManager keeps its previous value.
    injectConnectionUtil(instance, connectionUtilProvider.get());
    injectContentDownloadManager(instance, contentDownloadManagerProvider.get());
  }

  /**
   * The annotation names the exact field written below, including its package and class.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.units.LessonListAdapter.connectionUtil")
  public static void injectConnectionUtil(LessonListAdapter instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.units.LessonListAdapter.contentDownloadManager")
  public static void injectContentDownloadManager(LessonListAdapter instance,
      ContentDownloadManager contentDownloadManager) {
    instance.contentDownloadManager = contentDownloadManager;
  }
}
