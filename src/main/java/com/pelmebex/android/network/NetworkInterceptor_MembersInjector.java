package com.pelmebex.android.network;

import com.pelmebex.android.util.TranslationUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class NetworkInterceptor_MembersInjector implements MembersInjector<NetworkInterceptor> {
  /**
   * Plain assignment: the translationUtil field must stay non-private and keep this name.
   */
  @InjectedFieldSignature("com.pelmebex.android.network.NetworkInterceptor.translationUtil")
  public static void injectTranslationUtil(NetworkInterceptor instance,
      TranslationUtil translationUtil) {
    instance.translationUtil = translationUtil;
  }
}
