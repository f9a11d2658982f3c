/*
 * When run, calls RecorderDialogFragment.loadWaveformFor with the fragment captured at
 * construction, packaging that call as a Runnable.
 */
package com.pelmebex.android.content.learning.conversations;

public final class RecorderRunnable implements Runnable {
  public final RecorderDialogFragment fragment;

  public RecorderRunnable(RecorderDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    RecorderDialogFragment.loadWaveformFor(fragment);
  }
}
