/*
 * Dagger Factory for MangoDBMigrator. Every get() resolves a Context and a SharedPreferences from
 * the providers and builds a new migrator through newInstance, which calls its constructor.
 * create() only wraps the two providers, and newInstance accepts dependencies the caller already
 * holds.
 */
package com.pelmebex.android.util.database;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MangoDBMigrator_Factory implements Factory<MangoDBMigrator> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MangoDBMigrator_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MangoDBMigrator get() {
    // Nothing is cached, so every get() constructs a new migrator.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static MangoDBMigrator_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MangoDBMigrator_Factory(contextProvider, sharedPreferencesProvider);
  }

  public static MangoDBMigrator newInstance(Context context,
      SharedPreferences _sharedPreferences) {
    return new MangoDBMigrator(context, _sharedPreferences);
  }
}
