/*
 * Injects the CourseDataDB into a UserActivityActivityVM; the view model is created elsewhere and
 * only receives its database reference here, through a provider read inside injectMembers and a
 * static field setter.
 */
package com.pelmebex.android.stats.activity;

import com.pelmebex.android.content.room.CourseDataDB;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class UserActivityActivityVM_MembersInjector implements MembersInjector<UserActivityActivityVM> {
  private final Provider<CourseDataDB> courseDataDBProvider;

  public UserActivityActivityVM_MembersInjector(Provider<CourseDataDB> courseDataDBProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
  }

  @Override
  public void injectMembers(UserActivityActivityVM instance) {
    injectCourseDataDB(instance, courseDataDBProvider.get());
  }

  /**
   * The signature string names the exact field written, so a rename of that field on the view
   * model has to be reflected here.
   */
  @InjectedFieldSignature("com.pelmebex.android.stats.activity.UserActivityActivityVM.courseDataDB")
  public static void injectCourseDataDB(UserActivityActivityVM instance,
      CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }
}
