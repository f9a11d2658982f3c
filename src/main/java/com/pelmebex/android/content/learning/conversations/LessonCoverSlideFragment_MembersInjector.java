/*
 * Dagger members injector for LessonCoverSlideFragment that, on each injectMembers call, takes a
 * CourseDataDB from its Provider and assigns it straight to the fragment's field.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.content.room.CourseDataDB;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class LessonCoverSlideFragment_MembersInjector implements MembersInjector<LessonCoverSlideFragment> {
  private final Provider<CourseDataDB> courseDataDBProvider;

  public LessonCoverSlideFragment_MembersInjector(Provider<CourseDataDB> courseDataDBProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
  }

  @Override
  public void injectMembers(LessonCoverSlideFragment instance) {
    injectCourseDataDB(instance, courseDataDBProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.conversations.LessonCoverSlideFragment.courseDataDB")
  public static void injectCourseDataDB(LessonCoverSlideFragment instance, CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }
}
