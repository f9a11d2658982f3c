/*
 * Single shared Bugsnag error callback that hands each event to
 * LearningExerciseFactory.handleBugsnagEvent; the boolean returned there decides whether Bugsnag
 * keeps and sends that event.
 */
package com.pelmebex.android.content.data;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class LearningExerciseErrorCallback implements OnErrorCallback {

  public static final LearningExerciseErrorCallback INSTANCE = new LearningExerciseErrorCallback();

  private LearningExerciseErrorCallback() {
  }

  @Override
  public final boolean onError(Event event) {
    return LearningExerciseFactory.handleBugsnagEvent(event);
  }
}
