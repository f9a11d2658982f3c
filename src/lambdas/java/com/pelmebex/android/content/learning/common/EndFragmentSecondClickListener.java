/*
 * Forwards a click on the attached view to EndFragment.onShowAnswerClicked, passing the fragment
 * held since construction together with the clicked view.
 */
package com.pelmebex.android.content.learning.common;

import android.view.View;

public final class EndFragmentSecondClickListener implements View.OnClickListener {
  public final EndFragment fragment;

  public EndFragmentSecondClickListener(EndFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    EndFragment.onShowAnswerClicked(fragment, view);
  }
}
