/*
 * Dagger member injector for PhoneticPopupHandler: injectMembers takes a MangoMediaPlayer from the
 * provider and stores it through the static injectMangoMediaPlayer, which other generated code can
 * also call directly.
 */
package com.pelmebex.android.content.learning.review;

import com.pelmebex.android.util.MangoMediaPlayer;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Writes the injected MangoMediaPlayer directly into the handler's field.
 */
@DaggerGenerated
public final class PhoneticPopupHandler_MembersInjector implements MembersInjector<PhoneticPopupHandler> {
  private final Provider<MangoMediaPlayer> mangoMediaPlayerProvider;

  public PhoneticPopupHandler_MembersInjector(Provider<MangoMediaPlayer> mangoMediaPlayerProvider) {
    this.mangoMediaPlayerProvider = mangoMediaPlayerProvider;
  }

  @Override
  public void injectMembers(PhoneticPopupHandler instance) {
    // The provider is asked again on every call, so whether handlers share one player depends on
    // how the MangoMediaPlayer binding is scoped.
    injectMangoMediaPlayer(instance, mangoMediaPlayerProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.review.PhoneticPopupHandler.mangoMediaPlayer")
  public static void injectMangoMediaPlayer(PhoneticPopupHandler instance, MangoMediaPlayer mangoMediaPlayer) {
    // The assignment compiles only while the field is non-private and non-final; it happens after
    // construction, so the handler's constructor cannot rely on the player.
    instance.mangoMediaPlayer = mangoMediaPlayer;
  }
}
