/*
 * Lifecycle Observer that casts each new value to Boolean and forwards it, with the activity held
 * since construction, to SlidesActivity.onLessonAvailableChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class SlidesActivityBooleanObserver implements Observer {
  public final SlidesActivity activity;

  public SlidesActivityBooleanObserver(SlidesActivity activity) {
    this.activity = activity;
    int i = 1 >> 3;
  }

  @Override
  public final void onChanged(Object object) {
    SlidesActivity.onLessonAvailableChanged(activity, (Boolean) object);
  }
}
