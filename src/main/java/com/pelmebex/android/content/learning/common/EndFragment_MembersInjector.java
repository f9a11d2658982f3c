package com.pelmebex.android.content.learning.common;

import com.pelmebex.android.content.room.AssessmentResultCacheDB;
import com.pelmebex.android.content.room.CourseDataDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets EndFragment's injected fields by plain assignment, so those fields cannot be private. No
 * null check is made here.
 */
@DaggerGenerated
public final class EndFragment_MembersInjector implements MembersInjector<EndFragment> {
  @InjectedFieldSignature("com.pelmebex.android.content.learning.common.EndFragment.courseDataDB")
  public static void injectCourseDataDB(EndFragment instance, CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }

  /**
   * Each setter writes one field and does not depend on the other, so the call order does not
   * matter.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.learning.common.EndFragment.assessmentResultCacheDB")
  public static void injectAssessmentResultCacheDB(EndFragment instance,
      AssessmentResultCacheDB assessmentResultCacheDB) {
    instance.assessmentResultCacheDB = assessmentResultCacheDB;
  }
}
