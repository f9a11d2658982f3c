/*
 * Dagger members injector for SentenceBuilderFragment. It writes a MangoMediaPlayer from its
 * provider into the fragment's mangoMediaPlayer field by direct assignment, so that field must
 * stay non-private. The field is unset until injectMembers runs.
 */
package com.pelmebex.android.content.learning.assessment;

import com.pelmebex.android.util.MangoMediaPlayer;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class SentenceBuilderFragment_MembersInjector implements MembersInjector<SentenceBuilderFragment> {
  private final Provider<MangoMediaPlayer> mangoMediaPlayerProvider;

  public SentenceBuilderFragment_MembersInjector(Provider<MangoMediaPlayer> mangoMediaPlayerProvider) {
    this.mangoMediaPlayerProvider = mangoMediaPlayerProvider;
  }

  @Override
  public void injectMembers(SentenceBuilderFragment instance) {
    // The provider is asked again on each injection, so each fragment instance receives whatever
    // object the provider's scope supplies.
    injectMangoMediaPlayer(instance, mangoMediaPlayerProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.assessment.SentenceBuilderFragment.mangoMediaPlayer")
  public static void injectMangoMediaPlayer(SentenceBuilderFragment instance, MangoMediaPlayer mangoMediaPlayer) {
    instance.mangoMediaPlayer = mangoMediaPlayer;
  }
}
