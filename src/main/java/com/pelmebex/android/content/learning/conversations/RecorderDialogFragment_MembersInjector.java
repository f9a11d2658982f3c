/*
 * Dagger members injector for RecorderDialogFragment that, on each injectMembers call, takes a
 * MangoMediaPlayer from its Provider and assigns it directly to the fragment's mangoMediaPlayer
 * field.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.util.MangoMediaPlayer;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class RecorderDialogFragment_MembersInjector implements MembersInjector<RecorderDialogFragment> {
  private final Provider<MangoMediaPlayer> mangoMediaPlayerProvider;

  public RecorderDialogFragment_MembersInjector(Provider<MangoMediaPlayer> mangoMediaPlayerProvider) {
    this.mangoMediaPlayerProvider = mangoMediaPlayerProvider;
  }

  @Override
  public void injectMembers(RecorderDialogFragment instance) {
    injectMangoMediaPlayer(instance, mangoMediaPlayerProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.conversations.RecorderDialogFragment.mangoMediaPlayer")
  public static void injectMangoMediaPlayer(RecorderDialogFragment instance,
      MangoMediaPlayer mangoMediaPlayer) {
    instance.mangoMediaPlayer = mangoMediaPlayer;
  }
}
