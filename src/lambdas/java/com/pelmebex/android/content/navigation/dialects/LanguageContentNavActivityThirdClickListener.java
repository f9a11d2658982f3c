/*
 * Click listener that passes each click, together with its captured activity, to
 * LanguageContentNavActivity.onThirdButtonClick.
 */
package com.pelmebex.android.content.navigation.dialects;

import android.view.View;

public final class LanguageContentNavActivityThirdClickListener implements View.OnClickListener {
    public final LanguageContentNavActivity activity;

    public LanguageContentNavActivityThirdClickListener(LanguageContentNavActivity languageContentNavActivity) {
        this.activity = languageContentNavActivity;
    }

    @Override
    public final void onClick(View view) {
        // The view argument goes through unchanged to the static handler.
        LanguageContentNavActivity.onThirdButtonClick(this.activity, view);
    }
}
