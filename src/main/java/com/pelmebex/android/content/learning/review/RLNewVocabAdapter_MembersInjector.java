package com.pelmebex.android.content.learning.review;

import com.pelmebex.android.util.MangoMediaPlayer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * The player is assigned after construction. Any code that runs before injectPlayer sees it as
 * null.
 */
@DaggerGenerated
public final class RLNewVocabAdapter_MembersInjector implements MembersInjector<RLNewVocabAdapter> {
    @InjectedFieldSignature
    public static void injectPlayer(RLNewVocabAdapter rLNewVocabAdapter, MangoMediaPlayer mangoMediaPlayer) {
        rLNewVocabAdapter.player = mangoMediaPlayer;
    }
}
