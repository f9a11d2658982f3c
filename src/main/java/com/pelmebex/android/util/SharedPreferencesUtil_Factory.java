/*
 * Dagger Factory for SharedPreferencesUtil. get() pulls a Context and a SharedPreferences from its
 * providers on every call and passes both to newInstance, which runs the constructor, so each call
 * yields a new object. create() only stores the two providers, and newInstance serves callers that
 * already hold the dependencies.
 */
package com.pelmebex.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedPreferencesUtil_Factory implements Factory<SharedPreferencesUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesUtil_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesUtil get() {
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static SharedPreferencesUtil_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesUtil_Factory(contextProvider, sharedPreferencesProvider);
  }

  /**
   * The SharedPreferences is passed on as the constructor's second argument.
   */
  public static SharedPreferencesUtil newInstance(Context context,
      SharedPreferences _sharedPreferences) {
    return new SharedPreferencesUtil(context, _sharedPreferences);
  }
}
