/*
 * Dagger members injector for SlidesActivityVM: it keeps one Provider per dependency, and
 * injectMembers fetches a SharedPreferencesUtil and a CourseDataDB and writes each directly into
 * the view model's matching field. Injection must finish before the view model reads either field.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.content.room.CourseDataDB;
import com.pelmebex.android.util.SharedPreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class SlidesActivityVM_MembersInjector implements MembersInjector<SlidesActivityVM> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<CourseDataDB> courseDataDBProvider;

  public SlidesActivityVM_MembersInjector(Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<CourseDataDB> courseDataDBProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.courseDataDBProvider = courseDataDBProvider;
  }

  @Override
  public void injectMembers(SlidesActivityVM instance) {
    // sharedPreferencesUtil is written before courseDataDB, and each Provider is queried anew on
    // every call.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    injectCourseDataDB(instance, courseDataDBProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.conversations.SlidesActivityVM.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(SlidesActivityVM instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.conversations.SlidesActivityVM.courseDataDB")
  public static void injectCourseDataDB(SlidesActivityVM instance, CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }
}
