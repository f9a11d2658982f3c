package com.pelmebex.android.stats.activity;

import com.pelmebex.android.content.room.CourseDataDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class UserActivityActivityVM_MembersInjector implements MembersInjector<UserActivityActivityVM> {
  /**
   * Plain assignment: the courseDataDB field must stay non-private and keep this name.
   */
  @InjectedFieldSignature("com.pelmebex.android.stats.activity.UserActivityActivityVM.courseDataDB")
  public static void injectCourseDataDB(UserActivityActivityVM instance,
      CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }
}
