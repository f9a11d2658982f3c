/*
 * Touch listener that hands each MotionEvent on the view to
 * StartSlideOptionsFragment.onFirstOptionTouch and returns its result, which tells Android whether
 * the event was consumed.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.MotionEvent;
import android.view.View;

public final class StartSlideOptionsTouchListener implements View.OnTouchListener {
  public final StartSlideOptionsFragment fragment;

  public StartSlideOptionsTouchListener(StartSlideOptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return StartSlideOptionsFragment.onFirstOptionTouch(fragment, view, motionEvent);
  }
}
