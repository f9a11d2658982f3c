/*
 * Dagger members injector that sets the contentDownloadManager field of an existing
 * ReviewProgressFragment, taking the value from the provider given at construction each time
 * injectMembers runs; the static setter performs the same write without an injector instance.
 */
package com.pelmebex.android.content.learning.ltr;

import com.pelmebex.android.network.ContentDownloadManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ReviewProgressFragment_MembersInjector implements MembersInjector<ReviewProgressFragment> {
  private final Provider<ContentDownloadManager> contentDownloadManagerProvider;

  public ReviewProgressFragment_MembersInjector(
      Provider<ContentDownloadManager> contentDownloadManagerProvider) {
    this.contentDownloadManagerProvider = contentDownloadManagerProvider;
  }

  @Override
  public void injectMembers(ReviewProgressFragment instance) {
    // A value is fetched per call, so injecting twice may yield a different instance unless the
    // binding is scoped.
    injectContentDownloadManager(instance, contentDownloadManagerProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.ltr.ReviewProgressFragment.contentDownloadManager")
  public static void injectContentDownloadManager(ReviewProgressFragment instance,
      ContentDownloadManager contentDownloadManager) {
    instance.contentDownloadManager = contentDownloadManager;
  }
}
