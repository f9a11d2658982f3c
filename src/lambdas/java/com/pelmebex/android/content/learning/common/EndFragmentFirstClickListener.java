/*
 * Forwards a click on the attached view to EndFragment.onRestartClicked, passing the fragment held
 * since construction and the clicked view.
 */
package com.pelmebex.android.content.learning.common;

import android.view.View;

public final class EndFragmentFirstClickListener implements View.OnClickListener {
  public final EndFragment fragment;

  public EndFragmentFirstClickListener(EndFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    EndFragment.onRestartClicked(fragment, view);
  }
}
