/*
 * Routes a click on the attached view to TestListeningSlideFragment.onAudioButtonClick, passing
 * the fragment held since construction and the clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestListeningClickListener implements View.OnClickListener {
  public final TestListeningSlideFragment fragment;

  public TestListeningClickListener(TestListeningSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    TestListeningSlideFragment.onAudioButtonClick(fragment, view);
  }
}
