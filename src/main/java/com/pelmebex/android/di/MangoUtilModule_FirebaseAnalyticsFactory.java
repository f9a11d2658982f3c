/*
 * Produces FirebaseAnalytics for injection by passing the MangoApp from its provider into
 * MangoUtilModule.provideFirebaseAnalytics and null-checking what comes back.
 */
package com.pelmebex.android.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmebex.android.MangoApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MangoUtilModule_FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final MangoUtilModule module;

  /**
   * Held unresolved; get() asks it for MangoApp every time it is called.
   */
  private final Provider<MangoApp> provider;

  public MangoUtilModule_FirebaseAnalyticsFactory(MangoUtilModule module,
      Provider<MangoApp> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, provider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same module and provider.
   */
  public static MangoUtilModule_FirebaseAnalyticsFactory create(MangoUtilModule module,
      Provider<MangoApp> provider) {
    return new MangoUtilModule_FirebaseAnalyticsFactory(module, provider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(MangoUtilModule instance,
      MangoApp app) {
    // Throws NullPointerException when the module returns null, failing at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(app));
  }
}
