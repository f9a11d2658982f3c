/*
 * Implements the app's OnSwitchListener by passing the new switch state and the view, with the
 * stored fragment, to TestSlideFragment.onLiteralSwitchChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

import com.pelmebex.android.ui.widgets.OnSwitchListener;

public final class TestSlideSwitchListener implements OnSwitchListener {
    public final TestSlideFragment fragment;

    public TestSlideSwitchListener(TestSlideFragment testSlideFragment) {
        this.fragment = testSlideFragment;
    }

    @Override
    public final void onSwitchChanged(boolean z, View view) {
        TestSlideFragment.onLiteralSwitchChanged(this.fragment, z, view);
    }
}
