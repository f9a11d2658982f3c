/*
 * Supplies RLActivityVM with its CourseDataDB: injectMembers reads an instance from the provider
 * on each call and hands it to injectCourseDataDB, the single assignment point the annotation ties
 * to the courseDataDB field.
 */
package com.pelmebex.android.content.learning.review;

import com.pelmebex.android.content.room.CourseDataDB;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * This is field injection, so courseDataDB stays unset until injectCourseDataDB runs and the
 * constructor cannot use it.
 */
@DaggerGenerated
public final class RLActivityVM_MembersInjector implements MembersInjector<RLActivityVM> {
  private final Provider<CourseDataDB> courseDataDBProvider;

  public RLActivityVM_MembersInjector(Provider<CourseDataDB> courseDataDBProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
  }

  @Override
  public void injectMembers(RLActivityVM instance) {
    // Running injectMembers twice on one view model replaces courseDataDB with whatever the
    // provider returns the second time.
    injectCourseDataDB(instance, courseDataDBProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.review.RLActivityVM.courseDataDB")
  public static void injectCourseDataDB(RLActivityVM instance, CourseDataDB courseDataDB) {
    // Needs courseDataDB to stay assignable from this package, so the field cannot be made private
    // or final.
    instance.courseDataDB = courseDataDB;
  }
}
