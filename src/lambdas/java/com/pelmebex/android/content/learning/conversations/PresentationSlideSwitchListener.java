/*
 * Implements the app's OnSwitchListener by passing the new switch state and the view, with the
 * stored fragment, to PresentationSlideFragment.onSwitchToggled.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

import com.pelmebex.android.ui.widgets.OnSwitchListener;

public final class PresentationSlideSwitchListener implements OnSwitchListener {
    public final PresentationSlideFragment fragment;

    public PresentationSlideSwitchListener(PresentationSlideFragment presentationSlideFragment) {
        this.fragment = presentationSlideFragment;
    }

    @Override
    public final void onSwitchChanged(boolean z, View view) {
        PresentationSlideFragment.onSwitchToggled(this.fragment, z, view);
    }
}
