/*
 * Observer that casts each value to Float and passes it, with the stored fragment, to
 * TestSlideFragment.onProgressObserved.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestSlideFloatObserver implements Observer {
    public final TestSlideFragment fragment;

    public TestSlideFloatObserver(TestSlideFragment testSlideFragment) {
        this.fragment = testSlideFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TestSlideFragment.onProgressObserved(this.fragment, (Float) obj);
    }
}
