/*
 * Fills the two injected fields of LearnTabFragmentVM for Dagger. injectMembers takes one
 * ContentDownloadManager and one ConnectionUtil from their providers and assigns them through the
 * static inject methods, in that order. Both fields are written directly, so they must stay
 * non-private, and the static methods can set either field on its own without a provider.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import com.pelmebex.android.network.ConnectionUtil;
import com.pelmebex.android.network.ContentDownloadManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class LearnTabFragmentVM_MembersInjector implements MembersInjector<LearnTabFragmentVM> {
  private final Provider<ContentDownloadManager> contentDownloadManagerProvider;

  private final Provider<ConnectionUtil> connectionUtilProvider;

  public LearnTabFragmentVM_MembersInjector(
      Provider<ContentDownloadManager> contentDownloadManagerProvider,
      Provider<ConnectionUtil> connectionUtilProvider) {
    this.contentDownloadManagerProvider = contentDownloadManagerProvider;
    this.connectionUtilProvider = connectionUtilProvider;
  }

  @Override
  public void injectMembers(LearnTabFragmentVM instance) {
    // Each provider is asked once per call; if the ContentDownloadManager provider throws, neither
    // field is changed, and if the second throws, only contentDownloadManager has been set.
    injectContentDownloadManager(instance, contentDownloadManagerProvider.get());
    injectConnectionUtil(instance, connectionUtilProvider.get());
  }

  /**
   * The annotation records the full name of the field written below.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragmentVM.contentDownloadManager")
  public static void injectContentDownloadManager(LearnTabFragmentVM instance,
      ContentDownloadManager contentDownloadManager) {
    instance.contentDownloadManager = contentDownloadManager;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragmentVM.connectionUtil")
  public static void injectConnectionUtil(LearnTabFragmentVM instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
