/*
 * Routes a click on the attached view to TestSlideFragment.onTimerClick, passing the fragment held
 * since construction and the clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestSlideClickListener implements View.OnClickListener {
  public final TestSlideFragment fragment;

  public TestSlideClickListener(TestSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    TestSlideFragment.onTimerClick(fragment, view);
  }
}
