/*
 * Click listener that passes each click, together with its captured activity, to the static
 * LanguageContentNavActivity.onViewClick.
 */
package com.pelmebex.android.content.navigation.dialects;

import android.view.View;

public final class LanguageContentNavActivityClickListener implements View.OnClickListener {
    public final LanguageContentNavActivity activity;

    public LanguageContentNavActivityClickListener(LanguageContentNavActivity languageContentNavActivity) {
        this.activity = languageContentNavActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is forwarded, so one instance can serve several views and the handler
        // still knows which one was clicked.
        LanguageContentNavActivity.onViewClick(this.activity, view);
    }
}
