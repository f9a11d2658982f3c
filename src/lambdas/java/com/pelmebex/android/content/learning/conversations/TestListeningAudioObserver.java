/*
 * Observer that casts each value to SlideFragmentVM.AudioSequenceData and passes it, with the
 * stored fragment, to TestListeningSlideFragment.onAudioSequenceData.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestListeningAudioObserver implements Observer {
    public final TestListeningSlideFragment fragment;

    public TestListeningAudioObserver(TestListeningSlideFragment testListeningSlideFragment) {
        this.fragment = testListeningSlideFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TestListeningSlideFragment.onAudioSequenceData(this.fragment, (SlideFragmentVM.AudioSequenceData) obj);
    }
}
