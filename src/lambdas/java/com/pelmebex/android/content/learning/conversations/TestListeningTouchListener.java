/*
 * Touch listener returning the result of TestListeningSlideFragment.onCardTouch; a true result
 * tells Android the event was consumed, so that method controls whether the touch propagates.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.MotionEvent;
import android.view.View;

public final class TestListeningTouchListener implements View.OnTouchListener {
    public final TestListeningSlideFragment fragment;

    public TestListeningTouchListener(TestListeningSlideFragment testListeningSlideFragment) {
        this.fragment = testListeningSlideFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return TestListeningSlideFragment.onCardTouch(this.fragment, view, motionEvent);
    }
}
