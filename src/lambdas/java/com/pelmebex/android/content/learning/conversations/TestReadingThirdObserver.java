/*
 * Lifecycle Observer that casts each new value to Integer and passes it, with the held fragment,
 * to TestReadingSlideFragment.onTargetProgressChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class TestReadingThirdObserver implements Observer {
  public final TestReadingSlideFragment fragment;

  public TestReadingThirdObserver(TestReadingSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object object) {
    TestReadingSlideFragment.onTargetProgressChanged(fragment, (Integer) object);
  }
}
