/*
 * Forwards every click on the view it is attached to, with the clicked view and the activity
 * captured at construction, to LauncherActivity.onPrimaryButtonClick.
 */
package com.pelmebex.android.auth.signup;

import android.view.View;

public final class LauncherClickListener1 implements View.OnClickListener {
  public final LauncherActivity activity;

  public LauncherClickListener1(LauncherActivity launcherActivity) {
    this.activity = launcherActivity;
  }

  @Override
  public final void onClick(View view) {
    LauncherActivity.onPrimaryButtonClick(this.activity, view);
  }
}
