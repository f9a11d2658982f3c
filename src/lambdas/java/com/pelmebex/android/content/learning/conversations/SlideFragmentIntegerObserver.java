/*
 * Lifecycle Observer that casts each new value to Integer and passes it, with the fragment held
 * since construction, to SlideFragment.onPositionChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class SlideFragmentIntegerObserver implements Observer {
  public final SlideFragment fragment;

  public SlideFragmentIntegerObserver(SlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object object) {
    SlideFragment.onPositionChanged(fragment, (Integer) object);
  }
}
