package com.pelmebex.android.content.learning.review;

import com.pelmebex.android.util.MangoMediaPlayer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Writes player straight into the field, so the field must stay non-private and is only set after
 * construction.
 */
@DaggerGenerated
public final class PhoneticPopupHandler_MembersInjector implements MembersInjector<PhoneticPopupHandler> {
    @InjectedFieldSignature
    public static void injectPlayer(PhoneticPopupHandler phoneticPopupHandler, MangoMediaPlayer mangoMediaPlayer) {
        phoneticPopupHandler.player = mangoMediaPlayer;
    }
}
