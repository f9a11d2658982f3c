/*
 * RxJava Consumer that passes each Throwable it receives, with its captured activity, to
 * LanguageContentNavActivity.onError.
 */
package com.pelmebex.android.content.navigation.dialects;

import io.reactivex.rxjava3.functions.Consumer;

public final class LanguageContentNavActivityErrorConsumer implements Consumer {
    public final LanguageContentNavActivity activity;

    public LanguageContentNavActivityErrorConsumer(LanguageContentNavActivity languageContentNavActivity) {
        this.activity = languageContentNavActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The cast to Throwable fails with ClassCastException for any other type, so this consumer
        // fits only error slots.
        LanguageContentNavActivity.onError(this.activity, (Throwable) obj);
    }
}
