/*
 * Implements the app's OnSwitchListener by handing the new switch state and the view, with the
 * stored fragment, to TestListeningSlideFragment.onLiteralToggleListener.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

import com.pelmebex.android.ui.widgets.OnSwitchListener;

public final class TestListeningSwitchListener implements OnSwitchListener {
    public final TestListeningSlideFragment fragment;

    public TestListeningSwitchListener(TestListeningSlideFragment testListeningSlideFragment) {
        this.fragment = testListeningSlideFragment;
    }

    @Override
    public final void onSwitchChanged(boolean z, View view) {
        TestListeningSlideFragment.onLiteralToggleListener(this.fragment, z, view);
    }
}
