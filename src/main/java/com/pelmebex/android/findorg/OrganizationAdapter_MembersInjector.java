/*
 * Gives an OrganizationAdapter its course database handle and its analytics adapter. Two providers
 * are stored at construction; injectMembers fetches the database first and the analytics adapter
 * second, each passing through its own static setter that assigns a non-private field on the
 * adapter. Because the setters are static and public, a component may call them one by one instead
 * of going through injectMembers.
 */
package com.pelmebex.android.findorg;

import com.pelmebex.android.analytics.MixPanelAdapter;
import com.pelmebex.android.content.room.CourseDataDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OrganizationAdapter_MembersInjector implements MembersInjector<OrganizationAdapter> {
  private final Provider<CourseDataDB> courseDataDBProvider;

  private final Provider<MixPanelAdapter> mixPanelAdapterProvider;

  public OrganizationAdapter_MembersInjector(
      Provider<CourseDataDB> courseDataDBProvider,
      Provider<MixPanelAdapter> mixPanelAdapterProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
    this.mixPanelAdapterProvider = mixPanelAdapterProvider;
  }

  public static MembersInjector<OrganizationAdapter> create(
      Provider<CourseDataDB> courseDataDBProvider,
      Provider<MixPanelAdapter> mixPanelAdapterProvider) {
    return new OrganizationAdapter_MembersInjector(courseDataDBProvider, mixPanelAdapterProvider);
  }

  @Override
  public void injectMembers(OrganizationAdapter instance) {
    // Both fields are written on every call; neither setter checks for an existing value, so
    // earlier references are overwritten.
    injectCourseDataDB(instance, courseDataDBProvider.get());
    injectMixPanelAdapter(instance, mixPanelAdapterProvider.get());
  }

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
