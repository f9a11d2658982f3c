/*
 * Lifecycle Observer that passes every emitted Boolean, with its captured activity, to
 * LanguageContentNavActivity.onFlagChanged.
 */
package com.pelmebex.android.content.navigation.dialects;

import androidx.lifecycle.Observer;

public final class LanguageContentNavActivityBooleanObserver implements Observer {
    public final LanguageContentNavActivity activity;

    public LanguageContentNavActivityBooleanObserver(LanguageContentNavActivity languageContentNavActivity) {
        this.activity = languageContentNavActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Null passes the cast, but a value that is not a Boolean throws ClassCastException before
        // the handler runs.
        LanguageContentNavActivity.onFlagChanged(this.activity, (Boolean) obj);
    }
}
