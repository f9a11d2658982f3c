/*
 * Lifecycle Observer that casts each new value to SlideFragmentVM.AudioSequenceData and forwards
 * it with the held fragment to TestReadingSlideFragment.onAudioSequenceData; another type throws
 * ClassCastException.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestReadingAudioObserver implements Observer {
  public final TestReadingSlideFragment fragment;

  public TestReadingAudioObserver(TestReadingSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object object) {
    TestReadingSlideFragment.onAudioSequenceData(fragment,
        (SlideFragmentVM.AudioSequenceData) object);
    int i = 4 | 6;
  }
}
