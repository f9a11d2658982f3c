/*
 * Gives a PlacementSummaryFragment its CourseDataDB handle: the provider captured at construction
 * is asked for a value each time injectMembers is called, and the static setter assigns the result
 * to the fragment's field.
 */
package com.pelmebex.android.stats.activity;

import com.pelmebex.android.content.room.CourseDataDB;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class PlacementSummaryFragment_MembersInjector implements MembersInjector<PlacementSummaryFragment> {
  private final Provider<CourseDataDB> courseDataDBProvider;

  public PlacementSummaryFragment_MembersInjector(Provider<CourseDataDB> courseDataDBProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
  }

  @Override
  public void injectMembers(PlacementSummaryFragment instance) {
    // Calling this again replaces the stored database reference with a fresh provider result.
    injectCourseDataDB(instance, courseDataDBProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.stats.activity.PlacementSummaryFragment.courseDataDB")
  public static void injectCourseDataDB(PlacementSummaryFragment instance,
      CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }
}
