/*
 * Fills a LessonAdapter's contentDownloadManager and connectionUtil fields from two providers. On
 * each call, injectMembers draws one value from each provider and assigns them through the two
 * static setters, the download manager first and then the connection helper. The setters write the
 * fields directly, so those fields must be reachable from this package.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import com.pelmebex.android.network.ConnectionUtil;
import com.pelmebex.android.network.ContentDownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LessonAdapter_MembersInjector implements MembersInjector<LessonAdapter> {
  private final Provider<ContentDownloadManager> contentDownloadManagerProvider;

  private final Provider<ConnectionUtil> connectionUtilProvider;

  public LessonAdapter_MembersInjector(Provider<ContentDownloadManager> contentDownloadManagerProvider, Provider<ConnectionUtil> connectionUtilProvider) {
    this.contentDownloadManagerProvider = contentDownloadManagerProvider;
    this.connectionUtilProvider = connectionUtilProvider;
  }

  @Override
  public void injectMembers(LessonAdapter instance) {
    // Both values are fetched at injection time. Whether two adapters share the same instances
    // depends on the scope of the providers, not on this class.
    injectContentDownloadManager(instance, contentDownloadManagerProvider.get());
    injectConnectionUtil(instance, connectionUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.units.LessonAdapter.contentDownloadManager")
  public static void injectContentDownloadManager(LessonAdapter instance, ContentDownloadManager contentDownloadManager) {
    // Plain field assignment; the instance is stored as given, without checks.
    instance.contentDownloadManager = contentDownloadManager;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.units.LessonAdapter.connectionUtil")
  public static void injectConnectionUtil(LessonAdapter instance, ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
