/*
 * Dagger members injector for an existing ReviewStartFragment: injectMembers takes one value each
 * from the download manager and course database providers and writes them to
 * contentDownloadManager and courseDataDB, in that order. Each write is a static setter tagged
 * with its target field, usable without an injector instance.
 */
package com.pelmebex.android.content.learning.ltr;

import com.pelmebex.android.content.room.CourseDataDB;
import com.pelmebex.android.network.ContentDownloadManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ReviewStartFragment_MembersInjector implements MembersInjector<ReviewStartFragment> {
  private final Provider<ContentDownloadManager> contentDownloadManagerProvider;

  private final Provider<CourseDataDB> courseDataDBProvider;

  public ReviewStartFragment_MembersInjector(
      Provider<ContentDownloadManager> contentDownloadManagerProvider,
      Provider<CourseDataDB> courseDataDBProvider) {
    this.contentDownloadManagerProvider = contentDownloadManagerProvider;
    this.courseDataDBProvider = courseDataDBProvider;
  }

  @Override
  public void injectMembers(ReviewStartFragment instance) {
    // Order matters only on failure: if the database provider throws, contentDownloadManager is
    // already set while courseDataDB keeps its prior value.
    injectContentDownloadManager(instance, contentDownloadManagerProvider.get());
    injectCourseDataDB(instance, courseDataDBProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.ltr.ReviewStartFragment.contentDownloadManager")
  public static void injectContentDownloadManager(ReviewStartFragment instance,
      ContentDownloadManager contentDownloadManager) {
    instance.contentDownloadManager = contentDownloadManager;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.ltr.ReviewStartFragment.courseDataDB")
  public static void injectCourseDataDB(ReviewStartFragment instance, CourseDataDB courseDataDB) {
    // Plain assignment with no null check; a second injection replaces the earlier reference.
    instance.courseDataDB = courseDataDB;
  }
}
