package com.pelmebex.android.network;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Fills context and connectionUtil by plain assignment. Both fields must stay non-private and
 * named as shown.
 */
@DaggerGenerated
public final class ConnectivityInterceptor_MembersInjector implements MembersInjector<ConnectivityInterceptor> {
  @InjectedFieldSignature("com.pelmebex.android.network.ConnectivityInterceptor.context")
  public static void injectContext(ConnectivityInterceptor instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.pelmebex.android.network.ConnectivityInterceptor.connectionUtil")
  public static void injectConnectionUtil(ConnectivityInterceptor instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
