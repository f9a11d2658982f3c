/*
 * Supplies AssessmentResultCacheDB to Dagger by fetching MangoApp from a provider and passing it
 * to MangoUtilModule's provide method, rejecting null results.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.MangoApp;
import com.pelmebex.android.content.room.AssessmentResultCacheDB;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MangoUtilModule_AssessmentResultCacheDBFactory implements Factory<AssessmentResultCacheDB> {
  private final MangoUtilModule module;

  /**
   * Resolved only when get() runs, not at construction, so MangoApp is looked up lazily.
   */
  private final Provider<MangoApp> provider;

  public MangoUtilModule_AssessmentResultCacheDBFactory(MangoUtilModule module,
      Provider<MangoApp> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AssessmentResultCacheDB get() {
    // Nothing is cached here; each call reaches the module method again.
    return provideAssessmentResultCacheDB(module, provider.get());
  }

  public static AssessmentResultCacheDB provideAssessmentResultCacheDB(MangoUtilModule instance,
      MangoApp app) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssessmentResultCacheDB(app));
  }

  public static MangoUtilModule_AssessmentResultCacheDBFactory create(MangoUtilModule module,
      Provider<MangoApp> provider) {
    return new MangoUtilModule_AssessmentResultCacheDBFactory(module, provider);
  }
}
