/*
 * Dagger members injector that sets the four collaborators LessonService reads: its course
 * database, content download manager, shared preferences helper and MangoMediaPlayer. The
 * providers are passed in once through the constructor. injectMembers then asks each provider for
 * a value and writes it through the static inject method for that field. Each static method is a
 * single field assignment and can be used alone when only one field needs setting.
 */
package com.pelmebex.android.content.learning;

import com.pelmebex.android.content.room.CourseDataDB;
import com.pelmebex.android.network.ContentDownloadManager;
import com.pelmebex.android.util.MangoMediaPlayer;
import com.pelmebex.android.util.SharedPreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class LessonService_MembersInjector implements MembersInjector<LessonService> {
  /**
   * Held for the injector's whole lifetime; get() is called on each provider during every
   * injectMembers call, not at construction.
   */
  private final Provider<CourseDataDB> courseDataDBProvider;

  private final Provider<ContentDownloadManager> contentDownloadManagerProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<MangoMediaPlayer> mangoMediaPlayerProvider;

  public LessonService_MembersInjector(Provider<CourseDataDB> courseDataDBProvider,
      Provider<ContentDownloadManager> contentDownloadManagerProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<MangoMediaPlayer> mangoMediaPlayerProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
    this.contentDownloadManagerProvider = contentDownloadManagerProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.mangoMediaPlayerProvider = mangoMediaPlayerProvider;
  }

  /**
   * Calls every provider once per injection and stores the results in the order database, download
   * manager, preferences, player. Each step is a plain assignment, so reordering them changes
   * nothing here, but a provider that throws leaves the later fields as they were.
   */
  @Override
  public void injectMembers(LessonService instance) {
    injectCourseDataDB(instance, courseDataDBProvider.get());
    injectContentDownloadManager(instance, contentDownloadManagerProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    injectMangoMediaPlayer(instance, mangoMediaPlayerProvider.get());
  }

  /**
   * Direct assignment, so the target field must stay accessible from this package and its name
   * must match the annotation string.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.learning.LessonService.courseDataDB")
  public static void injectCourseDataDB(LessonService instance, CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.LessonService.contentDownloadManager")
  public static void injectContentDownloadManager(LessonService instance,
      ContentDownloadManager contentDownloadManager) {
    instance.contentDownloadManager = contentDownloadManager;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.LessonService.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(LessonService instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }

  /**
   * Overwrites any player already set on the instance; the previous one is not released here.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.learning.LessonService.mangoMediaPlayer")
  public static void injectMangoMediaPlayer(LessonService instance,
      MangoMediaPlayer mangoMediaPlayer) {
    instance.mangoMediaPlayer = mangoMediaPlayer;
  }
}
