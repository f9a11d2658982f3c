/*
 * Lifecycle Observer that casts each new value to Integer and passes it, with the fragment held
 * since construction, to TestListeningSlideFragment.onVisualizerProgressChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestListeningProgressObserver implements Observer {
  public final TestListeningSlideFragment fragment;

  public TestListeningProgressObserver(TestListeningSlideFragment fragment) {
    this.fragment = fragment;
    int i = 6 >> 6;
  }

  @Override
  public final void onChanged(Object object) {
    TestListeningSlideFragment.onVisualizerProgressChanged(fragment, (Integer) object);
  }
}
