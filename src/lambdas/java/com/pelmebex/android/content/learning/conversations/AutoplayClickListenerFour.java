/*
 * Routes a click on the attached view to AutoplayActivity.onPlayPauseClick, passing the activity
 * held since construction and the clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class AutoplayClickListenerFour implements View.OnClickListener {
  public final AutoplayActivity activity;

  public AutoplayClickListenerFour(AutoplayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AutoplayActivity.onPlayPauseClick(activity, view);
  }
}
