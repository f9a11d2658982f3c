/*
 * Dagger members injector for AssessmentActivityVM. It holds one Provider per injected field, and
 * injectMembers pulls a value from each and writes it into the instance through the static inject
 * methods, first courseDataDB, then sharedPreferencesUtil, then mangoMediaPlayer. The fields are
 * assigned directly, so they must stay non-private. They must also not be read before injection
 * has run on the instance.
 */
package com.pelmebex.android.content.learning.assessment;

import com.pelmebex.android.content.room.CourseDataDB;
import com.pelmebex.android.util.MangoMediaPlayer;
import com.pelmebex.android.util.SharedPreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class AssessmentActivityVM_MembersInjector implements MembersInjector<AssessmentActivityVM> {
  private final Provider<CourseDataDB> courseDataDBProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<MangoMediaPlayer> mangoMediaPlayerProvider;

  public AssessmentActivityVM_MembersInjector(Provider<CourseDataDB> courseDataDBProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider, Provider<MangoMediaPlayer> mangoMediaPlayerProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.mangoMediaPlayerProvider = mangoMediaPlayerProvider;
  }

  @Override
  public void injectMembers(AssessmentActivityVM instance) {
    // Each call asks every provider again, so whether instances are shared across view models
    // depends on how each provider is scoped.
    injectCourseDataDB(instance, courseDataDBProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    injectMangoMediaPlayer(instance, mangoMediaPlayerProvider.get());
  }

  /**
   * The static inject methods write one field each and can be called on their own, for example to
   * set a single field on an instance by hand.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.learning.assessment.AssessmentActivityVM.courseDataDB")
  public static void injectCourseDataDB(AssessmentActivityVM instance, CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.assessment.AssessmentActivityVM.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(AssessmentActivityVM instance, SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.assessment.AssessmentActivityVM.mangoMediaPlayer")
  public static void injectMangoMediaPlayer(AssessmentActivityVM instance, MangoMediaPlayer mangoMediaPlayer) {
    instance.mangoMediaPlayer = mangoMediaPlayer;
  }
}
