/*
 * Dagger factory that produces RankedDialectUtil objects from a SharedPreferencesUtil. Its get()
 * asks the stored provider for a preferences helper and builds a new RankedDialectUtil through
 * newInstance on every call, so each call yields a distinct object.
 */
package com.pelmebex.android.content.data.dialects;

import com.pelmebex.android.util.SharedPreferencesUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RankedDialectUtil_Factory implements Factory<RankedDialectUtil> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public RankedDialectUtil_Factory(Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public RankedDialectUtil get() {
    return newInstance(sharedPreferencesUtilProvider.get());
  }

  /**
   * Only wraps the provider; nothing is fetched until get() is called.
   */
  public static RankedDialectUtil_Factory create(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new RankedDialectUtil_Factory(sharedPreferencesUtilProvider);
  }

  /**
   * Builds the object directly from a helper the caller already holds, bypassing the provider.
   */
  public static RankedDialectUtil newInstance(SharedPreferencesUtil sharedPreferencesUtil) {
    return new RankedDialectUtil(sharedPreferencesUtil);
  }
}
