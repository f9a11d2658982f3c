/*
 * Fills two fields of a UserActivityActivity, its course database handle and its connection
 * helper, from providers held since construction. injectMembers reads the database provider first
 * and the connection provider second, passing each result to a static setter that writes the
 * field.
 */
package com.pelmebex.android.stats.activity;

import com.pelmebex.android.content.room.CourseDataDB;
import com.pelmebex.android.network.ConnectionUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class UserActivityActivity_MembersInjector implements MembersInjector<UserActivityActivity> {
  /**
   * This class has no static create method, so it is built through its public constructor.
   */
  private final Provider<CourseDataDB> courseDataDBProvider;
  private final Provider<ConnectionUtil> connectionUtilProvider;

  public UserActivityActivity_MembersInjector(Provider<CourseDataDB> courseDataDBProvider,
      Provider<ConnectionUtil> connectionUtilProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
    this.connectionUtilProvider = connectionUtilProvider;
  }

  @Override
  public void injectMembers(UserActivityActivity instance) {
    injectCourseDataDB(instance, courseDataDBProvider.get());
    // If the database provider throws, this line never runs and connectionUtil stays unset.
    injectConnectionUtil(instance, connectionUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.stats.activity.UserActivityActivity.courseDataDB")
  public static void injectCourseDataDB(UserActivityActivity instance, CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }

  @InjectedFieldSignature("com.pelmebex.android.stats.activity.UserActivityActivity.connectionUtil")
  public static void injectConnectionUtil(UserActivityActivity instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
