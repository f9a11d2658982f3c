/*
 * Click listener that passes the captured SettingsSheetFragment and the clicked View to the static
 * SettingsSheetFragment.onSettingsSecondClick on each click.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class SettingsSheetSecondClickListener implements View.OnClickListener {
    public final SettingsSheetFragment $fragment;

    public SettingsSheetSecondClickListener(SettingsSheetFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onClick(View it) {
        SettingsSheetFragment.onSettingsSecondClick(this.$fragment, it);
    }
}
