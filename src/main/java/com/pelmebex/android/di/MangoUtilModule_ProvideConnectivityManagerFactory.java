/*
 * Provides Android's ConnectivityManager to Dagger, obtaining MangoApp from a provider on each
 * get() and passing it to MangoUtilModule.provideConnectivityManager.
 */
package com.pelmebex.android.di;

import android.net.ConnectivityManager;

import com.pelmebex.android.MangoApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MangoUtilModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final MangoUtilModule module;

  /**
   * Stored rather than resolved, so the app instance is fetched only when a ConnectivityManager is
   * requested.
   */
  private final Provider<MangoApp> provider;

  public MangoUtilModule_ProvideConnectivityManagerFactory(MangoUtilModule module,
      Provider<MangoApp> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, provider.get());
  }

  public static MangoUtilModule_ProvideConnectivityManagerFactory create(MangoUtilModule module,
      Provider<MangoApp> provider) {
    // Static creation path matching the constructor's arguments.
    return new MangoUtilModule_ProvideConnectivityManagerFactory(module, provider);
  }

  public static ConnectivityManager provideConnectivityManager(MangoUtilModule instance,
      MangoApp app) {
    // Rejects a null from the module with NullPointerException, so dependents never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(app));
  }
}
