/*
 * Routes a click on the attached view to AutoplayActivity.onForwardClick, passing the activity
 * held since construction and the clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class AutoplayClickListenerThree implements View.OnClickListener {
  public final AutoplayActivity activity;

  public AutoplayClickListenerThree(AutoplayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AutoplayActivity.onForwardClick(activity, view);
  }
}
