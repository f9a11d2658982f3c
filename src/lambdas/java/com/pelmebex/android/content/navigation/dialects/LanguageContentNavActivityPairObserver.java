/*
 * Lifecycle Observer that passes each emitted kotlin Pair, together with its captured activity, to
 * LanguageContentNavActivity.onPairChanged.
 */
package com.pelmebex.android.content.navigation.dialects;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class LanguageContentNavActivityPairObserver implements Observer {
    public final LanguageContentNavActivity activity;

    public LanguageContentNavActivityPairObserver(LanguageContentNavActivity languageContentNavActivity) {
        this.activity = languageContentNavActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw Pair cast does not check the component types; mismatches only show up where the
        // handler reads them.
        LanguageContentNavActivity.onPairChanged(this.activity, (Pair) obj);
    }
}
