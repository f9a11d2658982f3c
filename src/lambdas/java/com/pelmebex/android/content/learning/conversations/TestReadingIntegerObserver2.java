/*
 * Observer that casts each value to Integer and passes it, with the stored fragment, to
 * TestReadingSlideFragment.onWaveformMaxChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestReadingIntegerObserver2 implements Observer {
    public final TestReadingSlideFragment fragment;

    public TestReadingIntegerObserver2(TestReadingSlideFragment testReadingSlideFragment) {
        this.fragment = testReadingSlideFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TestReadingSlideFragment.onWaveformMaxChanged(this.fragment, (Integer) obj);
    }
}
