package com.pelmebex.android.findorg;

import com.pelmebex.android.analytics.MixPanelAdapter;
import com.pelmebex.android.content.room.CourseDataDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Each method sets one field, in any order. A null argument is stored as is.
 */
@DaggerGenerated
public final class OrganizationAdapter_MembersInjector implements MembersInjector<OrganizationAdapter> {
  /**
   * The annotation string must match the field's full name.
   */
  @InjectedFieldSignature("com.pelmebex.android.findorg.OrganizationAdapter.courseDataDB")
  public static void injectCourseDataDB(OrganizationAdapter instance, CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }

  @InjectedFieldSignature("com.pelmebex.android.findorg.OrganizationAdapter.mixPanelAdapter")
  public static void injectMixPanelAdapter(OrganizationAdapter instance,
      MixPanelAdapter mixPanelAdapter) {
    instance.mixPanelAdapter = mixPanelAdapter;
  }
}
