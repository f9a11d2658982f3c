/*
 * Sets the connectionUtil and context fields of a ConnectivityInterceptor from two providers held
 * since construction. injectMembers fills connectionUtil before context, the reverse of the order
 * the static setters are declared in; the order of the calls, not the declaration order, decides
 * which provider is asked first.
 */
package com.pelmebex.android.network;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ConnectivityInterceptor_MembersInjector implements MembersInjector<ConnectivityInterceptor> {
  private final Provider<ConnectionUtil> connectionUtilProvider;

  private final Provider<Context> contextProvider;

  public ConnectivityInterceptor_MembersInjector(Provider<ConnectionUtil> connectionUtilProvider,
      Provider<Context> contextProvider) {
    this.connectionUtilProvider = connectionUtilProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ConnectivityInterceptor instance) {
    injectConnectionUtil(instance, connectionUtilProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.network.ConnectivityInterceptor.context")
  public static void injectContext(ConnectivityInterceptor instance, Context context) {
    // Assigns directly, so the interceptor's context field cannot be private.
    instance.context = context;
  }

  @InjectedFieldSignature("com.pelmebex.android.network.ConnectivityInterceptor.connectionUtil")
  public static void injectConnectionUtil(ConnectivityInterceptor instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
