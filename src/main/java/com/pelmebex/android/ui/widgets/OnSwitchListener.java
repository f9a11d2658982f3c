/*
 * Callback reporting a switch's new checked state along with the view passed in.
 */
package com.pelmebex.android.ui.widgets;

import android.view.View;

public interface OnSwitchListener {
    void onSwitchChanged(boolean isChecked, View view);
}
