/*
 * Implements the app's OnSwitchListener by handing the new switch state and the view, with the
 * stored fragment, to TestReadingSlideFragment.onLiteralToggleChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

import com.pelmebex.android.ui.widgets.OnSwitchListener;

public final class TestReadingSwitchListener implements OnSwitchListener {
    public final TestReadingSlideFragment fragment;

    public TestReadingSwitchListener(TestReadingSlideFragment testReadingSlideFragment) {
        this.fragment = testReadingSlideFragment;
    }

    @Override
    public final void onSwitchChanged(boolean z, View view) {
        TestReadingSlideFragment.onLiteralToggleChanged(this.fragment, z, view);
    }
}
