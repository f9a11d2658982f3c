/*
 * Click listener that passes every click, with its captured activity, to the static
 * LanguageContentNavActivity.onSecondButtonClick.
 */
package com.pelmebex.android.content.navigation.dialects;

import android.view.View;

public final class LanguageContentNavActivitySecondClickListener implements View.OnClickListener {
    public final LanguageContentNavActivity activity;

    public LanguageContentNavActivitySecondClickListener(LanguageContentNavActivity languageContentNavActivity) {
        this.activity = languageContentNavActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed through as is, so the handler knows which view fired.
        LanguageContentNavActivity.onSecondButtonClick(this.activity, view);
    }
}
