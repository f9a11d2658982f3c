/*
 * Puts a CourseDataDB into a DialectPair's field. injectMembers asks the provider for an instance
 * on each call and hands it to the static setter, which other generated code can also call
 * directly with an instance it already holds.
 */
package com.pelmebex.android.content.room;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DialectPair_MembersInjector implements MembersInjector<DialectPair> {
  private final Provider<CourseDataDB> courseDataDBProvider;

  public DialectPair_MembersInjector(Provider<CourseDataDB> courseDataDBProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
  }

  @Override
  public void injectMembers(DialectPair instance) {
    injectCourseDataDB(instance, courseDataDBProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.room.DialectPair.courseDataDB")
  public static void injectCourseDataDB(DialectPair instance, CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }
}
