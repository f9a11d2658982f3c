package com.pelmebex.android.content.learning.assessment;

import com.pelmebex.android.content.room.CourseDataDB;
import com.pelmebex.android.util.MangoMediaPlayer;
import com.pelmebex.android.util.SharedPreferencesUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger-generated injector for AssessmentActivityVM. Each static method writes one field
 * directly, so these fields must stay visible to this package.
 */
@DaggerGenerated
public final class AssessmentActivityVM_MembersInjector implements MembersInjector<AssessmentActivityVM> {
  /**
   * The signature string must match the field's fully qualified name. Renaming the field means
   * this class has to be regenerated.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.learning.assessment.AssessmentActivityVM.courseDataDB")
  public static void injectDb(AssessmentActivityVM instance, CourseDataDB db) {
    instance.courseDataDB = db;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.assessment.AssessmentActivityVM.sharedPreferencesUtil")
  public static void injectSharedPreferences(AssessmentActivityVM instance,
      SharedPreferencesUtil util) {
    instance.sharedPreferencesUtil = util;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.assessment.AssessmentActivityVM.mangoMediaPlayer")
  public static void injectMediaPlayer(AssessmentActivityVM instance,
      MangoMediaPlayer player) {
    instance.mangoMediaPlayer = player;
  }
}
