/*
 * Observer that casts each value to SlideFragmentVM.AudioSequenceData and passes it with the
 * stored fragment to PresentationSlideFragment.onAudioSequenceObserved; a value of any other type
 * fails the cast.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class PresentationSlideAudioObserver implements Observer {
    public final PresentationSlideFragment fragment;

    public PresentationSlideAudioObserver(PresentationSlideFragment presentationSlideFragment) {
        this.fragment = presentationSlideFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PresentationSlideFragment.onAudioSequenceObserved(this.fragment, (SlideFragmentVM.AudioSequenceData) obj);
    }
}
