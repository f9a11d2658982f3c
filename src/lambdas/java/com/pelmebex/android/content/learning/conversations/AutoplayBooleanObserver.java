/*
 * Lifecycle Observer that casts each new value to Boolean and hands it, with the held activity, to
 * AutoplayActivity.onLessonLoaded.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class AutoplayBooleanObserver implements Observer {
  public final AutoplayActivity activity;

  public AutoplayBooleanObserver(AutoplayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    AutoplayActivity.onLessonLoaded(activity, (Boolean) value);
  }
}
