package com.pelmebex.android.ui.widgets;

import android.view.View;

public interface OnSwitchListener {
    /**
     * The parameter named id receives a View, not a numeric id.
     */
    void onSwitchChanged(boolean isChecked, View id);
}
