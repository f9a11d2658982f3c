/*
 * Dagger member injector for RLNewVocabAdapter: injectMembers pulls a MangoMediaPlayer from the
 * provider and stores it through the static injectMangoMediaPlayer, which generated components may
 * also call directly.
 */
package com.pelmebex.android.content.learning.review;

import com.pelmebex.android.util.MangoMediaPlayer;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Writes the injected MangoMediaPlayer directly into the adapter's field.
 */
@DaggerGenerated
public final class RLNewVocabAdapter_MembersInjector implements MembersInjector<RLNewVocabAdapter> {
  private final Provider<MangoMediaPlayer> mangoMediaPlayerProvider;

  public RLNewVocabAdapter_MembersInjector(Provider<MangoMediaPlayer> mangoMediaPlayerProvider) {
    this.mangoMediaPlayerProvider = mangoMediaPlayerProvider;
  }

  @Override
  public void injectMembers(RLNewVocabAdapter instance) {
    // The provider is queried on each call, so whether adapters share one player depends on how
    // the MangoMediaPlayer binding is scoped.
    injectMangoMediaPlayer(instance, mangoMediaPlayerProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.review.RLNewVocabAdapter.mangoMediaPlayer")
  public static void injectMangoMediaPlayer(RLNewVocabAdapter instance, MangoMediaPlayer mangoMediaPlayer) {
    // Works only while the field is non-private and non-final; since it is set after construction,
    // the adapter's constructor cannot use the player.
    instance.mangoMediaPlayer = mangoMediaPlayer;
  }
}
