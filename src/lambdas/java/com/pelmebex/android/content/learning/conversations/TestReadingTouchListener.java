/*
 * Touch listener returning the result of TestReadingSlideFragment.onRecordTouch; true tells
 * Android the event was consumed, so that method decides what else sees the touch.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.MotionEvent;
import android.view.View;

public final class TestReadingTouchListener implements View.OnTouchListener {
    public final TestReadingSlideFragment fragment;

    public TestReadingTouchListener(TestReadingSlideFragment testReadingSlideFragment) {
        this.fragment = testReadingSlideFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return TestReadingSlideFragment.onRecordTouch(this.fragment, view, motionEvent);
    }
}
