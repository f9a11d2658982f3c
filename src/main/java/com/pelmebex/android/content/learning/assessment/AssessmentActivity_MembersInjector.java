/*
 * Dagger members injector for AssessmentActivity. It writes one SharedPreferencesUtil, taken from
 * its provider, into the activity's sharedPreferencesUtil field by direct assignment, so that
 * field must stay non-private. The field is unset until injectMembers runs.
 */
package com.pelmebex.android.content.learning.assessment;

import com.pelmebex.android.util.SharedPreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class AssessmentActivity_MembersInjector implements MembersInjector<AssessmentActivity> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public AssessmentActivity_MembersInjector(Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public void injectMembers(AssessmentActivity instance) {
    // A fresh provider.get() call happens on every injection, and the provider's scope decides
    // whether the same object is returned.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.assessment.AssessmentActivity.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(AssessmentActivity instance, SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
