/*
 * Observer that casts each value to Boolean and passes it, with the fragment captured at
 * construction, to TestSlideFragment.onPausedObserved.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestSlideBooleanObserver implements Observer {
    public final TestSlideFragment fragment;

    public TestSlideBooleanObserver(TestSlideFragment testSlideFragment) {
        this.fragment = testSlideFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TestSlideFragment.onPausedObserved(this.fragment, (Boolean) obj);
    }
}
