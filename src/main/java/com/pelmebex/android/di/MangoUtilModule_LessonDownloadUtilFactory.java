/*
 * Supplies ContentDownloadManager to Dagger by calling
 * MangoUtilModule.provideContentDownloadManager, which takes no arguments, so this factory holds
 * no provider field.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.network.ContentDownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MangoUtilModule_LessonDownloadUtilFactory implements Factory<ContentDownloadManager> {
  private final MangoUtilModule module;

  public MangoUtilModule_LessonDownloadUtilFactory(MangoUtilModule module) {
    this.module = module;
  }

  @Override
  public ContentDownloadManager get() {
    // Each call goes through the module method again; no instance is kept here.
    return provideLessonDownloadUtil(module);
  }

  public static MangoUtilModule_LessonDownloadUtilFactory create(MangoUtilModule module) {
    return new MangoUtilModule_LessonDownloadUtilFactory(module);
  }

  /**
   * Delegates to provideContentDownloadManager; a null result raises NullPointerException.
   */
  public static ContentDownloadManager provideLessonDownloadUtil(MangoUtilModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentDownloadManager());
  }
}
