/*
 * Touch listener that hands each MotionEvent on the view to
 * StartSlideOptionsFragment.onSecondOptionTouch and returns its result, which tells Android
 * whether the event was consumed.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.MotionEvent;
import android.view.View;

public final class StartSlideOptionsSecondTouchListener implements View.OnTouchListener {
  public final StartSlideOptionsFragment fragment;

  public StartSlideOptionsSecondTouchListener(StartSlideOptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return StartSlideOptionsFragment.onSecondOptionTouch(fragment, view, motionEvent);
  }
}
