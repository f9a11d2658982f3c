/*
 * Sets the ContentDownloadManager field of LTLessonsFragment for Dagger. injectMembers gets an
 * instance from the provider on every call and passes it to the static
 * injectContentDownloadManager, which assigns the field directly; that direct write is why the
 * field cannot be private.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import com.pelmebex.android.network.ContentDownloadManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class LTLessonsFragment_MembersInjector implements MembersInjector<LTLessonsFragment> {
  private final Provider<ContentDownloadManager> contentDownloadManagerProvider;

  public LTLessonsFragment_MembersInjector(
      Provider<ContentDownloadManager> contentDownloadManagerProvider) {
    this.contentDownloadManagerProvider = contentDownloadManagerProvider;
  }

  @Override
  public void injectMembers(LTLessonsFragment instance) {
    // Whether each call yields a new instance depends on the scope of the binding behind the
    // provider.
    injectContentDownloadManager(instance, contentDownloadManagerProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.units.LTLessonsFragment.contentDownloadManager")
  public static void injectContentDownloadManager(LTLessonsFragment instance,
      ContentDownloadManager contentDownloadManager) {
    instance.contentDownloadManager = contentDownloadManager;
  }
}
