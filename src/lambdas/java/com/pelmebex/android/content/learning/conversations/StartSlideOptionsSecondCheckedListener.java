/*
 * Checked-change listener that forwards the toggled CompoundButton and its new checked state,
 * together with the fragment held since construction, to
 * StartSlideOptionsFragment.onThirdOptionCheckedChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import android.widget.CompoundButton;

public final class StartSlideOptionsSecondCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final StartSlideOptionsFragment fragment;

  public StartSlideOptionsSecondCheckedListener(StartSlideOptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean value) {
    StartSlideOptionsFragment.onThirdOptionCheckedChanged(fragment, compoundButton, value);
  }
}
