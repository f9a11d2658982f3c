package com.pelmebex.android.content.learning;

import com.pelmebex.android.content.room.CourseDataDB;
import com.pelmebex.android.network.ContentDownloadManager;
import com.pelmebex.android.util.MangoMediaPlayer;
import com.pelmebex.android.util.SharedPreferencesUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Fills LessonService's database, download manager, preferences and media player fields. Each
 * target must stay non-private because it is written directly.
 */
@DaggerGenerated
public final class LessonService_MembersInjector implements MembersInjector<LessonService> {
  @InjectedFieldSignature
  public static void injectCourseDataDB(LessonService instance, CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }

  @InjectedFieldSignature
  public static void injectContentDownloadManager(LessonService instance,
      ContentDownloadManager contentDownloadManager) {
    instance.contentDownloadManager = contentDownloadManager;
  }

  @InjectedFieldSignature
  public static void injectSharedPreferencesUtil(LessonService instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }

  /**
   * Only assigns the reference. This class neither creates nor releases the player.
   */
  @InjectedFieldSignature
  public static void injectMangoMediaPlayer(LessonService instance,
      MangoMediaPlayer mangoMediaPlayer) {
    instance.mangoMediaPlayer = mangoMediaPlayer;
  }
}
