/*
 * Dagger members injector for AutoplayActivity that, on each injectMembers call, takes a
 * SharedPreferencesUtil from its Provider and assigns it to the activity's field.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.util.SharedPreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class AutoplayActivity_MembersInjector implements MembersInjector<AutoplayActivity> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public AutoplayActivity_MembersInjector(Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public void injectMembers(AutoplayActivity instance) {
    // The field is written directly, so it must be set before the activity first uses
    // sharedPreferencesUtil.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.conversations.AutoplayActivity.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(AutoplayActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
