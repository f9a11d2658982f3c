/*
 * CompoundButton checked-change listener that passes the captured SettingsSheetFragment, the
 * toggled button and its new checked state to the static
 * SettingsSheetFragment.onSettingSecondCheckedChanged.
 */
package com.pelmebex.android.content.learning.ltr;

import android.widget.CompoundButton;

public final class SettingsSheetSecondCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsSheetFragment $fragment;

    public SettingsSheetSecondCheckedListener(SettingsSheetFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        SettingsSheetFragment.onSettingSecondCheckedChanged(this.$fragment, buttonView, checked);
    }
}
