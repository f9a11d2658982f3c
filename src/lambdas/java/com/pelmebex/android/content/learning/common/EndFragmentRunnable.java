/*
 * When run, passes the fragment captured at construction to
 * EndFragment$Companion$getEndFragment$1$1.applyImportantForAccessibility, so that call can be
 * handed around as a Runnable.
 */
package com.pelmebex.android.content.learning.common;

public final class EndFragmentRunnable implements Runnable {
  public final EndFragment fragment;

  public EndFragmentRunnable(EndFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    EndFragment$Companion$getEndFragment$1$1.applyImportantForAccessibility(fragment);
  }
}
