/*
 * Dagger Factory for TranslationUtil. On each get() it resolves a Context and a
 * SharedPreferencesUtil from the stored providers and constructs a new TranslationUtil through
 * newInstance. create() just wraps the providers, while newInstance builds one directly from given
 * dependencies.
 */
package com.pelmebex.android.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TranslationUtil_Factory implements Factory<TranslationUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public TranslationUtil_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public TranslationUtil get() {
    // Dependencies are resolved per call, not when the factory is built.
    return newInstance(contextProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static TranslationUtil_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new TranslationUtil_Factory(contextProvider, sharedPreferencesUtilProvider);
  }

  public static TranslationUtil newInstance(Context context,
      SharedPreferencesUtil sharedPreferencesUtil) {
    return new TranslationUtil(context, sharedPreferencesUtil);
  }
}
