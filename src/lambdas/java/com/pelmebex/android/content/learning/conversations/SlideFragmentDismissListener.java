/*
 * Dialog dismiss listener that passes each dismissal, with the dismissed DialogInterface and the
 * SlideFragment held since construction, to SlideFragment.onDialogDismissed.
 */
package com.pelmebex.android.content.learning.conversations;

import android.content.DialogInterface;

public final class SlideFragmentDismissListener implements DialogInterface.OnDismissListener {
  public final SlideFragment fragment;

  public SlideFragmentDismissListener(SlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    SlideFragment.onDialogDismissed(fragment, dialogInterface);
  }
}
