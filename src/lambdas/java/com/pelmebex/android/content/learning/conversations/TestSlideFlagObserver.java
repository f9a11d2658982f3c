/*
 * Observer that casts each value to Boolean and passes it, with the fragment captured at
 * construction, to TestSlideFragment.onTimerEnabledObserved.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestSlideFlagObserver implements Observer {
    public final TestSlideFragment fragment;

    public TestSlideFlagObserver(TestSlideFragment testSlideFragment) {
        this.fragment = testSlideFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TestSlideFragment.onTimerEnabledObserved(this.fragment, (Boolean) obj);
    }
}
