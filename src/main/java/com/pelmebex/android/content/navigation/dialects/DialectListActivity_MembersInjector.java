/*
 * Dagger members injector for DialectListActivity. Each injectMembers call takes a
 * ContentDownloadManager, a LoginManager and a CourseDataDB from their providers and writes each
 * into the matching activity field through a static helper. The fields are always set in that
 * order. The injector holds only the providers, so one instance can inject any number of
 * activities.
 */
package com.pelmebex.android.content.navigation.dialects;

import com.pelmebex.android.auth.login.LoginManager;
import com.pelmebex.android.content.room.CourseDataDB;
import com.pelmebex.android.network.ContentDownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DialectListActivity_MembersInjector implements MembersInjector<DialectListActivity> {
  /**
   * Each of the three providers is asked once per injectMembers call; whether repeated calls yield
   * the same object depends on the provider, not on this class.
   */
  private final Provider<ContentDownloadManager> contentDownloadManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<CourseDataDB> courseDataDBProvider;

  public DialectListActivity_MembersInjector(
      Provider<ContentDownloadManager> contentDownloadManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<CourseDataDB> courseDataDBProvider) {
    this.contentDownloadManagerProvider = contentDownloadManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.courseDataDBProvider = courseDataDBProvider;
  }

  @Override
  public void injectMembers(DialectListActivity instance) {
    // Injection is sequential: if, for example, the database provider throws, the download manager
    // and login manager are already set on the instance while courseDataDB keeps its old value.
    injectContentDownloadManager(instance, contentDownloadManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectCourseDataDB(instance, courseDataDBProvider.get());
  }

  /**
   * The annotation names the target field so tooling can match this helper to it; renaming the
   * field needs the matching string here.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.DialectListActivity.contentDownloadManager")
  public static void injectContentDownloadManager(DialectListActivity instance,
      ContentDownloadManager contentDownloadManager) {
    // A direct write, so the field must be visible from this package; a second injection replaces
    // the earlier object.
    instance.contentDownloadManager = contentDownloadManager;
  }

  /**
   * Static helpers like this let each field be set on its own without calling injectMembers.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.DialectListActivity.loginManager")
  public static void injectLoginManager(DialectListActivity instance, LoginManager loginManager) {
    // The value is stored exactly as passed, with no null check.
    instance.loginManager = loginManager;
  }

  /**
   * The annotation ties this helper to the courseDataDB field of DialectListActivity.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.DialectListActivity.courseDataDB")
  public static void injectCourseDataDB(DialectListActivity instance, CourseDataDB courseDataDB) {
    // A plain assignment that overwrites any value already present.
    instance.courseDataDB = courseDataDB;
  }
}
