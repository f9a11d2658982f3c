/*
 * Click listener that passes the captured SettingsSheetFragment and the clicked View to the static
 * SettingsSheetFragment.onSettingsClick on each click.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class SettingsSheetClickListener implements View.OnClickListener {
    public final SettingsSheetFragment $fragment;

    public SettingsSheetClickListener(SettingsSheetFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onClick(View it) {
        SettingsSheetFragment.onSettingsClick(this.$fragment, it);
    }
}
