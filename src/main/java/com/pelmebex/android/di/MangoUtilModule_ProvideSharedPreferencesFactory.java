/*
 * Supplies SharedPreferences for injection: get() takes MangoApp from its provider and hands it to
 * MangoUtilModule.provideSharedPreferences, whose result is null-checked.
 */
package com.pelmebex.android.di;

import android.content.SharedPreferences;

import com.pelmebex.android.MangoApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MangoUtilModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Module instance whose provideSharedPreferences method does the real work; this factory only
   * forwards to it.
   */
  private final MangoUtilModule module;

  private final Provider<MangoApp> provider;

  public MangoUtilModule_ProvideSharedPreferencesFactory(MangoUtilModule module,
      Provider<MangoApp> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SharedPreferences get() {
    // No caching here; each get() repeats both the provider lookup and the module call.
    return provideSharedPreferences(module, provider.get());
  }

  public static MangoUtilModule_ProvideSharedPreferencesFactory create(MangoUtilModule module,
      Provider<MangoApp> provider) {
    return new MangoUtilModule_ProvideSharedPreferencesFactory(module, provider);
  }

  public static SharedPreferences provideSharedPreferences(MangoUtilModule instance, MangoApp app) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(app));
  }
}
