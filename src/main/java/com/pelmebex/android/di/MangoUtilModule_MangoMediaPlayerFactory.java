/*
 * Builds MangoMediaPlayer for injection: get() fetches MangoApp from the provider, passes it to
 * MangoUtilModule.provideMangoMediaPlayer, and null-checks the returned player.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.MangoApp;
import com.pelmebex.android.util.MangoMediaPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MangoUtilModule_MangoMediaPlayerFactory implements Factory<MangoMediaPlayer> {
  private final MangoUtilModule module;

  /**
   * Queried on every get(), not when the factory is constructed.
   */
  private final Provider<MangoApp> provider;

  public MangoUtilModule_MangoMediaPlayerFactory(MangoUtilModule module,
      Provider<MangoApp> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MangoMediaPlayer get() {
    // Whether callers share one player depends on the module method; this factory keeps no
    // instance.
    return provideMangoMediaPlayer(module, provider.get());
  }

  public static MangoUtilModule_MangoMediaPlayerFactory create(MangoUtilModule module,
      Provider<MangoApp> provider) {
    return new MangoUtilModule_MangoMediaPlayerFactory(module, provider);
  }

  public static MangoMediaPlayer provideMangoMediaPlayer(MangoUtilModule instance, MangoApp app) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMangoMediaPlayer(app));
  }
}
