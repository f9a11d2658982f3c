/*
 * Dagger members injector for SlidePagerAdapter that, on each injectMembers call, takes a
 * SharedPreferencesUtil from its Provider and writes it straight into the adapter's field.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.util.SharedPreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class SlidePagerAdapter_MembersInjector implements MembersInjector<SlidePagerAdapter> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public SlidePagerAdapter_MembersInjector(Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public void injectMembers(SlidePagerAdapter instance) {
    // Asks the Provider on every injection, so whether adapters share one instance depends on its
    // scoping.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.conversations.SlidePagerAdapter.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(SlidePagerAdapter instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
