/*
 * When run, calls RecorderDialogFragment.refreshUserWaveformFor with the fragment captured at
 * construction, packaging that call as a Runnable.
 */
package com.pelmebex.android.content.learning.conversations;

public final class RecorderSecondRunnable implements Runnable {
  public final RecorderDialogFragment fragment;

  public RecorderSecondRunnable(RecorderDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    RecorderDialogFragment.refreshUserWaveformFor(fragment);
  }
}
