/*
 * Lifecycle Observer that passes each emitted Task, together with its captured activity, to
 * LanguageContentNavActivity.onTaskChanged.
 */
package com.pelmebex.android.content.navigation.dialects;

import androidx.lifecycle.Observer;

import com.pelmebex.android.commons.Task;

public final class LanguageContentNavActivityTaskObserver implements Observer {
    public final LanguageContentNavActivity activity;

    public LanguageContentNavActivityTaskObserver(LanguageContentNavActivity languageContentNavActivity) {
        this.activity = languageContentNavActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a Task throws ClassCastException, while null reaches the handler
        // unchanged.
        LanguageContentNavActivity.onTaskChanged(this.activity, (Task) obj);
        int i = 2 << 1;
    }
}
