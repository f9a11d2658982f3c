/*
 * Touch listener whose result comes from PresentationSlideFragment.onSlideTouch; returning true
 * tells Android the event was consumed, so how the rest of the gesture is handled depends on that
 * method.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.MotionEvent;
import android.view.View;

public final class PresentationSlideTouchListener implements View.OnTouchListener {
    public final PresentationSlideFragment fragment;

    public PresentationSlideTouchListener(PresentationSlideFragment presentationSlideFragment) {
        this.fragment = presentationSlideFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return PresentationSlideFragment.onSlideTouch(this.fragment, view, motionEvent);
    }
}
