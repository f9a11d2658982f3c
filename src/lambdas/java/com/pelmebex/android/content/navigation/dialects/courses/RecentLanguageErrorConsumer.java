/*
 * Handles RxJava errors by passing them, cast to Throwable, to the static
 * RecentLanguageFragment.onPhotoFetchError; no fragment is involved, so one shared instance is
 * enough.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import io.reactivex.rxjava3.functions.Consumer;

public final class RecentLanguageErrorConsumer implements Consumer {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final RecentLanguageErrorConsumer INSTANCE = new RecentLanguageErrorConsumer();

    private RecentLanguageErrorConsumer() {
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        RecentLanguageFragment.onPhotoFetchError((Throwable) obj);
    }
}
