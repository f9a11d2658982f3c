/*
 * Lifecycle Observer that casts each new value to Integer and passes it, with the fragment held
 * since construction, to TestListeningSlideFragment.onVisualizerMaxChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestListeningIntegerObserver implements Observer {
  public final TestListeningSlideFragment fragment;

  public TestListeningIntegerObserver(TestListeningSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object object) {
    TestListeningSlideFragment.onVisualizerMaxChanged(fragment, (Integer) object);
  }
}
