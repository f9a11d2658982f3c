/*
 * Sets the courseDataDB field of an ESLCoursesActivityVM. injectMembers asks the provider for a
 * database on each call and hands it to the static injectCourseDataDB. Code that already holds a
 * database can call that setter directly.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import com.pelmebex.android.content.room.CourseDataDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ESLCoursesActivityVM_MembersInjector implements MembersInjector<ESLCoursesActivityVM> {
  private final Provider<CourseDataDB> courseDataDBProvider;

  public ESLCoursesActivityVM_MembersInjector(Provider<CourseDataDB> courseDataDBProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
  }

  @Override
  public void injectMembers(ESLCoursesActivityVM instance) {
    // The provider is queried at injection time, not in the constructor, so each call receives
    // whatever the provider supplies at that moment.
    injectCourseDataDB(instance, courseDataDBProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.ESLCoursesActivityVM.courseDataDB")
  public static void injectCourseDataDB(ESLCoursesActivityVM instance, CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }
}
