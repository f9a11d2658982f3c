/*
 * Checked-change listener that forwards the button and its new checked state, with the stored
 * fragment, to StartSlideOptionsFragment.onFirstOptionCheckedChanged; Android also fires it when
 * setChecked changes the state in code.
 */
package com.pelmebex.android.content.learning.conversations;

import android.widget.CompoundButton;

public final class StartSlideOptionsCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    public final StartSlideOptionsFragment fragment;

    public StartSlideOptionsCheckedListener2(StartSlideOptionsFragment startSlideOptionsFragment) {
        this.fragment = startSlideOptionsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        StartSlideOptionsFragment.onFirstOptionCheckedChanged(this.fragment, compoundButton, z);
    }
}
