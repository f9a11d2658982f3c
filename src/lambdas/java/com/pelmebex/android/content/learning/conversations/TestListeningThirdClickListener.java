/*
 * Routes a click on the attached view to TestListeningSlideFragment.onTransitionClick, passing the
 * fragment held since construction and the clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestListeningThirdClickListener implements View.OnClickListener {
  public final TestListeningSlideFragment fragment;

  public TestListeningThirdClickListener(TestListeningSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    TestListeningSlideFragment.onTransitionClick(fragment, view);
  }
}
