/*
 * Injects the CourseDataDB dependency into ReviewTabFragment for Dagger: injectMembers obtains one
 * from its provider on each call and assigns it through injectCourseDataDB, which writes the field
 * directly and so needs it non-private.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import com.pelmebex.android.content.room.CourseDataDB;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ReviewTabFragment_MembersInjector implements MembersInjector<ReviewTabFragment> {
  private final Provider<CourseDataDB> courseDataDBProvider;

  public ReviewTabFragment_MembersInjector(Provider<CourseDataDB> courseDataDBProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
  }

  @Override
  public void injectMembers(ReviewTabFragment instance) {
    // Whether repeated injections share one CourseDataDB depends on how its binding is scoped, not
    // on this class.
    injectCourseDataDB(instance, courseDataDBProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.ReviewTabFragment.courseDataDB")
  public static void injectCourseDataDB(ReviewTabFragment instance, CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }
}
