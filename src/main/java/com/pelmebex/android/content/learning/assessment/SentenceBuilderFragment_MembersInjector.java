package com.pelmebex.android.content.learning.assessment;

import com.pelmebex.android.util.MangoMediaPlayer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Writes the injected MangoMediaPlayer directly into the fragment's field, which must stay
 * package-visible for this to compile.
 */
@DaggerGenerated
public final class SentenceBuilderFragment_MembersInjector implements MembersInjector<SentenceBuilderFragment> {
  @InjectedFieldSignature("com.pelmebex.android.content.learning.assessment.SentenceBuilderFragment.mangoMediaPlayer")
  public static void injectMediaPlayer(SentenceBuilderFragment instance,
      MangoMediaPlayer mangoMediaPlayer) {
    instance.mangoMediaPlayer = mangoMediaPlayer;
  }
}
