/*
 * RxJava Consumer that casts each emitted value to Float and passes it, with the activity held
 * since construction, to AutoplayActivity.onDownloadProgress.
 */
package com.pelmebex.android.content.learning.conversations;

import io.reactivex.rxjava3.functions.Consumer;

public final class AutoplaySpeedConsumer implements Consumer {
  public final AutoplayActivity activity;

  public AutoplaySpeedConsumer(AutoplayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object value) {
    AutoplayActivity.onDownloadProgress(activity, (Float) value);
  }
}
