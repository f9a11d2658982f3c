/*
 * Lifecycle Observer that casts each emission to LanguageContentNavVM.LanguageContentEvents and
 * passes it, with the captured activity, to LanguageContentNavActivity.onContentEvent.
 */
package com.pelmebex.android.content.navigation.dialects;

import androidx.lifecycle.Observer;

public final class LanguageContentNavActivityEventsObserver implements Observer {
    public final LanguageContentNavActivity activity;

    public LanguageContentNavActivityEventsObserver(LanguageContentNavActivity languageContentNavActivity) {
        this.activity = languageContentNavActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value of any other type throws ClassCastException here, while null reaches the handler
        // unchanged.
        LanguageContentNavActivity.onContentEvent(this.activity, (LanguageContentNavVM.LanguageContentEvents) obj);
    }
}
