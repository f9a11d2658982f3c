/*
 * Routes a click on the attached view to AutoplayActivity.onPrevClick, passing the activity held
 * since construction together with the clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class AutoplayRetryClickListener implements View.OnClickListener {
  public final AutoplayActivity activity;

  public AutoplayRetryClickListener(AutoplayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AutoplayActivity.onPrevClick(activity, view);
    int i = 3 ^ 6;
  }
}
