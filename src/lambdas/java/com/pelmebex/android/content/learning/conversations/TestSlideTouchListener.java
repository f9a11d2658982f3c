/*
 * Touch listener returning TestSlideFragment.onTimerTouch's result; true tells Android the event
 * was consumed, so that method decides whether the touch continues.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.MotionEvent;
import android.view.View;

public final class TestSlideTouchListener implements View.OnTouchListener {
    public final TestSlideFragment fragment;

    public TestSlideTouchListener(TestSlideFragment testSlideFragment) {
        this.fragment = testSlideFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return TestSlideFragment.onTimerTouch(this.fragment, view, motionEvent);
    }
}
