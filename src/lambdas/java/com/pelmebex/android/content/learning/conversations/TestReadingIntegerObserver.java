/*
 * Lifecycle Observer that casts each new value to Integer and passes it, with the fragment held
 * since construction, to TestReadingSlideFragment.onProgressChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestReadingIntegerObserver implements Observer {
  public final TestReadingSlideFragment fragment;

  public TestReadingIntegerObserver(TestReadingSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object object) {
    TestReadingSlideFragment.onProgressChanged(fragment, (Integer) object);
  }
}
