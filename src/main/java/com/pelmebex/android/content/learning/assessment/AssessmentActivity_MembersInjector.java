package com.pelmebex.android.content.learning.assessment;

import com.pelmebex.android.util.SharedPreferencesUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Assigns the injected SharedPreferencesUtil straight to the activity's field, so that field must
 * not become private.
 */
@DaggerGenerated
public final class AssessmentActivity_MembersInjector implements MembersInjector<AssessmentActivity> {
  @InjectedFieldSignature("com.pelmebex.android.content.learning.assessment.AssessmentActivity.sharedPreferencesUtil")
  public static void injectSharedPreferences(AssessmentActivity instance,
      SharedPreferencesUtil util) {
    instance.sharedPreferencesUtil = util;
  }
}
