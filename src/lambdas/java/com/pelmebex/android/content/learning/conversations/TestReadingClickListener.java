/*
 * Routes a click on the attached view to TestReadingSlideFragment.onComparePlayClick, passing the
 * fragment held since construction and the clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestReadingClickListener implements View.OnClickListener {
  public final TestReadingSlideFragment fragment;

  public TestReadingClickListener(TestReadingSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    TestReadingSlideFragment.onComparePlayClick(fragment, view);
  }
}
