/*
 * Single shared Bugsnag error callback delegating each event to LessonService.handleBugsnagEvent,
 * whose boolean result decides whether the event is sent.
 */
package com.pelmebex.android.content.learning;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class LessonErrorCallback implements OnErrorCallback {

  public static final LessonErrorCallback INSTANCE = new LessonErrorCallback();

  private LessonErrorCallback() {
  }

  @Override
  public final boolean onError(Event event) {
    return LessonService.handleBugsnagEvent(event);
  }
}
