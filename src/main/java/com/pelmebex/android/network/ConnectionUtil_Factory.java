/*
 * Builds ConnectionUtil objects by constructor injection: get pulls a ConnectivityManager from the
 * provider and passes it to newInstance, which simply calls the constructor.
 */
package com.pelmebex.android.network;

import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConnectionUtil_Factory implements Factory<ConnectionUtil> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectionUtil_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectionUtil get() {
    // Each call constructs a new ConnectionUtil, so reusing one instance depends on how the
    // component wraps this factory.
    return newInstance(connectivityManagerProvider.get());
  }

  public static ConnectionUtil_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectionUtil_Factory(connectivityManagerProvider);
  }

  public static ConnectionUtil newInstance(ConnectivityManager connectivityManager) {
    return new ConnectionUtil(connectivityManager);
  }
}
