/*
 * When run, calls TestReadingSlideFragment.requestRecordedWaveform with the fragment captured at
 * construction, packaging that call as a Runnable.
 */
package com.pelmebex.android.content.learning.conversations;

public final class TestReadingRunnableTwo implements Runnable {
  public final TestReadingSlideFragment fragment;

  public TestReadingRunnableTwo(TestReadingSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    TestReadingSlideFragment.requestRecordedWaveform(fragment);
  }
}
