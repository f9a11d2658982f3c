/*
 * Dagger members injector that sets the sharedPreferencesUtil field of an existing
 * SettingsSheetFragment, fetching from the stored provider on each injectMembers call; the static
 * setter performs the same write directly.
 */
package com.pelmebex.android.content.learning.ltr;

import com.pelmebex.android.util.SharedPreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class SettingsSheetFragment_MembersInjector implements MembersInjector<SettingsSheetFragment> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public SettingsSheetFragment_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public void injectMembers(SettingsSheetFragment instance) {
    // The fragment must already be constructed; this only assigns a field and replaces any value
    // already there.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.ltr.SettingsSheetFragment.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(SettingsSheetFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
