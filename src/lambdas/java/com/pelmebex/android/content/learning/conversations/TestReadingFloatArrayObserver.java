/*
 * Lifecycle Observer that casts each new value to float[] and passes that array, with the fragment
 * held since construction, to TestReadingSlideFragment.onWaveformDataUpdated.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestReadingFloatArrayObserver implements Observer {
  public final TestReadingSlideFragment fragment;

  public TestReadingFloatArrayObserver(TestReadingSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object object) {
    TestReadingSlideFragment.onWaveformDataUpdated(fragment, (float[]) object);
  }
}
