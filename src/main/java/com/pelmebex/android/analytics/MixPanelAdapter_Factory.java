package com.pelmebex.android.analytics;

import com.pelmebex.android.MangoApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MixPanelAdapter. Each get() builds a new adapter; the component keeps one
 * by wrapping this factory in DoubleCheck.
 */
@DaggerGenerated
public final class MixPanelAdapter_Factory implements Factory<MixPanelAdapter> {
  private final Provider<MangoApp> appProvider;

  public MixPanelAdapter_Factory(Provider<MangoApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public MixPanelAdapter get() {
    return newInstance(appProvider.get());
  }

  public static MixPanelAdapter_Factory create(Provider<MangoApp> appProvider) {
    return new MixPanelAdapter_Factory(appProvider);
  }

  public static MixPanelAdapter newInstance(MangoApp app) {
    return new MixPanelAdapter(app);
  }
}
