/*
 * Observer that casts each value to SlideFragmentVM.AudioSequenceData and hands it, with the
 * stored fragment, to TestSlideFragment.onAudioSequenceObserved.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestSlideAudioObserver implements Observer {
    public final TestSlideFragment fragment;

    public TestSlideAudioObserver(TestSlideFragment testSlideFragment) {
        this.fragment = testSlideFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TestSlideFragment.onAudioSequenceObserved(this.fragment, (SlideFragmentVM.AudioSequenceData) obj);
    }
}
