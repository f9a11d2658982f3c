/*
 * Routes a click on the attached view to TestListeningSlideFragment.onReplayClick, passing the
 * fragment held since construction and the clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestListeningSecondClickListener implements View.OnClickListener {
  public final TestListeningSlideFragment fragment;

  public TestListeningSecondClickListener(TestListeningSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    TestListeningSlideFragment.onReplayClick(fragment, view);
  }
}
