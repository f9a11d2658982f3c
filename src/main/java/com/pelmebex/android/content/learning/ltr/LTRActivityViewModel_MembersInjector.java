/*
 * Dagger members injector that fills two fields of an already-built LTRActivityViewModel,
 * mangoMediaPlayer and sharedPreferencesUtil, from providers given at construction. injectMembers
 * asks each provider for a value on every call and hands it to a static setter, which can also be
 * called directly without an injector instance.
 */
package com.pelmebex.android.content.learning.ltr;

import com.pelmebex.android.util.MangoMediaPlayer;
import com.pelmebex.android.util.SharedPreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class LTRActivityViewModel_MembersInjector implements MembersInjector<LTRActivityViewModel> {
  private final Provider<MangoMediaPlayer> mangoMediaPlayerProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public LTRActivityViewModel_MembersInjector(Provider<MangoMediaPlayer> mangoMediaPlayerProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mangoMediaPlayerProvider = mangoMediaPlayerProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public void injectMembers(LTRActivityViewModel instance) {
    // Providers are queried on each injection, so whether instances are shared across view models
    // depends on each binding's scope, not on this class.
    injectMangoMediaPlayer(instance, mangoMediaPlayerProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible within the package; no null check is made and
   * any earlier value is replaced.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.learning.ltr.LTRActivityViewModel.mangoMediaPlayer")
  public static void injectMangoMediaPlayer(LTRActivityViewModel instance, MangoMediaPlayer mangoMediaPlayer) {
    instance.mangoMediaPlayer = mangoMediaPlayer;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.ltr.LTRActivityViewModel.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(LTRActivityViewModel instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
