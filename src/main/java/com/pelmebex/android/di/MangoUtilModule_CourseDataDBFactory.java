/*
 * Dagger factory for CourseDataDB: each get() takes MangoApp from its provider and hands it to
 * MangoUtilModule.provideCourseDataDB, null-checking the result.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.MangoApp;
import com.pelmebex.android.content.room.CourseDataDB;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MangoUtilModule_CourseDataDBFactory implements Factory<CourseDataDB> {
  private final MangoUtilModule module;

  private final Provider<MangoApp> provider;

  public MangoUtilModule_CourseDataDBFactory(MangoUtilModule module, Provider<MangoApp> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CourseDataDB get() {
    // The app provider is queried per call, so repeated get() calls repeat the lookup and the
    // module call.
    return provideCourseDataDB(module, provider.get());
  }

  public static CourseDataDB provideCourseDataDB(MangoUtilModule instance, MangoApp app) {
    // A null from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCourseDataDB(app));
  }

  public static MangoUtilModule_CourseDataDBFactory create(MangoUtilModule module,
      Provider<MangoApp> provider) {
    return new MangoUtilModule_CourseDataDBFactory(module, provider);
  }
}
