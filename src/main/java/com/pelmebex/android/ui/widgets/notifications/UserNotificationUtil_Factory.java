/*
 * Dagger Factory for UserNotificationUtil. get() resolves a Context and a SharedPreferencesUtil
 * from the two providers at call time and hands them to newInstance, which calls the constructor,
 * so each get() builds a new instance. create() only wraps the providers, and newInstance can be
 * called directly with dependencies that are already at hand.
 */
package com.pelmebex.android.ui.widgets.notifications;

import android.content.Context;

import com.pelmebex.android.util.SharedPreferencesUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserNotificationUtil_Factory implements Factory<UserNotificationUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public UserNotificationUtil_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public UserNotificationUtil get() {
    // Providers are read here on each call and never in the constructor, so creating the factory
    // does not resolve its dependencies.
    return newInstance(contextProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static UserNotificationUtil_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new UserNotificationUtil_Factory(contextProvider, sharedPreferencesUtilProvider);
  }

  public static UserNotificationUtil newInstance(Context context,
      SharedPreferencesUtil sharedPreferencesUtil) {
    return new UserNotificationUtil(context, sharedPreferencesUtil);
  }
}
