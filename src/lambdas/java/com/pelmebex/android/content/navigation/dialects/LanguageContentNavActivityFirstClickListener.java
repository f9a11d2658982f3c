/*
 * Click listener that passes each click, together with its captured activity, to
 * LanguageContentNavActivity.onFirstButtonClick.
 */
package com.pelmebex.android.content.navigation.dialects;

import android.view.View;

public final class LanguageContentNavActivityFirstClickListener implements View.OnClickListener {
    public final LanguageContentNavActivity activity;

    public LanguageContentNavActivityFirstClickListener(LanguageContentNavActivity languageContentNavActivity) {
        this.activity = languageContentNavActivity;
    }

    @Override
    public final void onClick(View view) {
        // The view argument goes to the handler unchanged, so the handler can act on the exact
        // button that was pressed.
        LanguageContentNavActivity.onFirstButtonClick(this.activity, view);
    }
}
