/*
 * Populates a ContentDownloadManager with a context and a connection helper: injectMembers reads
 * the context provider, then the connection provider, and routes each value through a static
 * setter that writes the matching field.
 */
package com.pelmebex.android.network;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ContentDownloadManager_MembersInjector implements MembersInjector<ContentDownloadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ConnectionUtil> connectionUtilProvider;

  public ContentDownloadManager_MembersInjector(Provider<Context> contextProvider,
      Provider<ConnectionUtil> connectionUtilProvider) {
    this.contextProvider = contextProvider;
    this.connectionUtilProvider = connectionUtilProvider;
  }

  @Override
  public void injectMembers(ContentDownloadManager instance) {
    // Each assignment stands alone, so an exception from the second provider leaves the context
    // already set and connectionUtil untouched.
    injectContext(instance, contextProvider.get());
    injectConnectionUtil(instance, connectionUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.network.ContentDownloadManager.context")
  public static void injectContext(ContentDownloadManager instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.pelmebex.android.network.ContentDownloadManager.connectionUtil")
  public static void injectConnectionUtil(ContentDownloadManager instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
