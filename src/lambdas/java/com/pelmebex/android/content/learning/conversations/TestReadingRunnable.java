/*
 * When run, calls TestReadingSlideFragment.onTargetAudioLoaded with the fragment captured at
 * construction, packaging that call as a Runnable.
 */
package com.pelmebex.android.content.learning.conversations;

public final class TestReadingRunnable implements Runnable {
  public final TestReadingSlideFragment fragment;

  public TestReadingRunnable(TestReadingSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    TestReadingSlideFragment.onTargetAudioLoaded(fragment);
  }
}
