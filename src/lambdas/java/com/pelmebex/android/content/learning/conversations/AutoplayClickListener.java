/*
 * Routes a click on the attached view to AutoplayActivity.onAutoplayToggleClick, passing the
 * activity held since construction and the clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class AutoplayClickListener implements View.OnClickListener {
  public final AutoplayActivity activity;

  public AutoplayClickListener(AutoplayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AutoplayActivity.onAutoplayToggleClick(activity, view);
  }
}
