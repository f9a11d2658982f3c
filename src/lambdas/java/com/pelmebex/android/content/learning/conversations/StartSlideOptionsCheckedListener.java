/*
 * Checked-change listener that forwards the toggled CompoundButton and its new checked state,
 * together with the fragment held since construction, to
 * StartSlideOptionsFragment.onSecondOptionCheckedChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import android.widget.CompoundButton;

public final class StartSlideOptionsCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final StartSlideOptionsFragment fragment;

  public StartSlideOptionsCheckedListener(StartSlideOptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean value) {
    StartSlideOptionsFragment.onSecondOptionCheckedChanged(fragment, compoundButton, value);
  }
}
