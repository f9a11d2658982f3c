/*
 * Dagger members injector for EndFragment: it keeps one Provider per dependency, and injectMembers
 * asks each Provider for a value and writes it straight into the matching field through the static
 * inject methods. courseDataDB is written before assessmentResultCacheDB, and both must be set
 * before the fragment reads them.
 */
package com.pelmebex.android.content.learning.common;

import com.pelmebex.android.content.room.AssessmentResultCacheDB;
import com.pelmebex.android.content.room.CourseDataDB;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class EndFragment_MembersInjector implements MembersInjector<EndFragment> {
  private final Provider<CourseDataDB> courseDataDBProvider;

  private final Provider<AssessmentResultCacheDB> assessmentResultCacheDBProvider;

  public EndFragment_MembersInjector(Provider<CourseDataDB> courseDataDBProvider,
      Provider<AssessmentResultCacheDB> assessmentResultCacheDBProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
    this.assessmentResultCacheDBProvider = assessmentResultCacheDBProvider;
  }

  @Override
  public void injectMembers(EndFragment instance) {
    // Each injectMembers call asks the providers again, so whether fragments share one database
    // object depends on how the Provider is scoped.
    injectCourseDataDB(instance, courseDataDBProvider.get());
    injectAssessmentResultCacheDB(instance, assessmentResultCacheDBProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.common.EndFragment.courseDataDB")
  public static void injectCourseDataDB(EndFragment instance, CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.common.EndFragment.assessmentResultCacheDB")
  public static void injectAssessmentResultCacheDB(EndFragment instance,
      AssessmentResultCacheDB assessmentResultCacheDB) {
    instance.assessmentResultCacheDB = assessmentResultCacheDB;
  }
}
