/*
 * Dagger members injector for CourseSettingsDialogFragment that, on each injectMembers call, takes
 * a SharedPreferencesUtil from its Provider and assigns it straight to the fragment's field.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.util.SharedPreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class CourseSettingsDialogFragment_MembersInjector implements MembersInjector<CourseSettingsDialogFragment> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public CourseSettingsDialogFragment_MembersInjector(Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public void injectMembers(CourseSettingsDialogFragment instance) {
    // Calls the Provider on every injection, so sharing of the instance follows the Provider's
    // scoping, not this class.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.conversations.CourseSettingsDialogFragment.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(CourseSettingsDialogFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
