/*
 * Dagger members injector for SlidesActivity: it keeps one Provider per dependency, and
 * injectMembers fetches a SharedPreferencesUtil and a MixPanelAdapter and writes each directly
 * into the activity's matching field. Both fields must be set before the activity uses them.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.analytics.MixPanelAdapter;
import com.pelmebex.android.util.SharedPreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class SlidesActivity_MembersInjector implements MembersInjector<SlidesActivity> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<MixPanelAdapter> mixPanelAdapterProvider;

  public SlidesActivity_MembersInjector(Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<MixPanelAdapter> mixPanelAdapterProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.mixPanelAdapterProvider = mixPanelAdapterProvider;
  }

  @Override
  public void injectMembers(SlidesActivity instance) {
    // sharedPreferencesUtil is written before mixPanelAdapter, and each Provider is queried anew
    // on every call, so instance sharing follows the providers' scoping.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    injectMixPanelAdapter(instance, mixPanelAdapterProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.conversations.SlidesActivity.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(SlidesActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.conversations.SlidesActivity.mixPanelAdapter")
  public static void injectMixPanelAdapter(SlidesActivity instance,
      MixPanelAdapter mixPanelAdapter) {
    instance.mixPanelAdapter = mixPanelAdapter;
  }
}
