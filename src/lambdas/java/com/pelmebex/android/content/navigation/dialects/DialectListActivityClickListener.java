/*
 * Click listener that passes each click, together with its captured activity, to the static
 * DialectListActivity.onButtonClick.
 */
package com.pelmebex.android.content.navigation.dialects;

import android.view.View;

public final class DialectListActivityClickListener implements View.OnClickListener {
    public final DialectListActivity activity;

    public DialectListActivityClickListener(DialectListActivity dialectListActivity) {
        this.activity = dialectListActivity;
    }

    @Override
    public final void onClick(View view) {
        // The view is passed through unchanged for the handler to inspect.
        DialectListActivity.onButtonClick(this.activity, view);
    }
}
