/*
 * Receives a Bitmap from an RxJava stream and gives it, with the fragment captured at
 * construction, to RecentLanguageFragment.onPhotoFetched.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Consumer;

public final class RecentLanguageBitmapConsumer implements Consumer {
    public final RecentLanguageFragment fragment;

    public RecentLanguageBitmapConsumer(RecentLanguageFragment recentLanguageFragment) {
        this.fragment = recentLanguageFragment;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // The Consumer is used as a raw type, so the Object must be cast to Bitmap here.
        RecentLanguageFragment.onPhotoFetched(this.fragment, (Bitmap) obj);
    }
}
