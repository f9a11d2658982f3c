/*
 * RxJava Consumer that passes each emitted Float, with its captured activity, to
 * LanguageContentNavActivity.onProgress.
 */
package com.pelmebex.android.content.navigation.dialects;

import io.reactivex.rxjava3.functions.Consumer;

public final class LanguageContentNavActivityFloatConsumer implements Consumer {
    public final LanguageContentNavActivity activity;

    public LanguageContentNavActivityFloatConsumer(LanguageContentNavActivity languageContentNavActivity) {
        this.activity = languageContentNavActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The value stays boxed, so a null Float reaches the handler; a value of another type
        // throws ClassCastException.
        LanguageContentNavActivity.onProgress(this.activity, (Float) obj);
    }
}
