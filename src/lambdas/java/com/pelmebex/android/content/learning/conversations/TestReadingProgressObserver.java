/*
 * Lifecycle Observer that casts each new value to Integer and passes it, with the fragment held
 * since construction, to TestReadingSlideFragment.onTargetWaveformMaxChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestReadingProgressObserver implements Observer {
  public final TestReadingSlideFragment fragment;

  public TestReadingProgressObserver(TestReadingSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object object) {
    TestReadingSlideFragment.onTargetWaveformMaxChanged(fragment, (Integer) object);
  }
}
