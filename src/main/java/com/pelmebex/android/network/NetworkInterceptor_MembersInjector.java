/*
 * Injects a TranslationUtil into a NetworkInterceptor by fetching it from the stored provider when
 * injectMembers runs and writing it through the static setter.
 */
package com.pelmebex.android.network;

import com.pelmebex.android.util.TranslationUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkInterceptor_MembersInjector implements MembersInjector<NetworkInterceptor> {
  private final Provider<TranslationUtil> translationUtilProvider;

  public NetworkInterceptor_MembersInjector(Provider<TranslationUtil> translationUtilProvider) {
    this.translationUtilProvider = translationUtilProvider;
  }

  @Override
  public void injectMembers(NetworkInterceptor instance) {
    injectTranslationUtil(instance, translationUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.network.NetworkInterceptor.translationUtil")
  public static void injectTranslationUtil(NetworkInterceptor instance,
      TranslationUtil translationUtil) {
    // Field injection happens after the interceptor is constructed, so its constructor cannot rely
    // on this field.
    instance.translationUtil = translationUtil;
  }
}
