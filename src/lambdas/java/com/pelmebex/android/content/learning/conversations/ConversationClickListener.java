/*
 * Routes a click on the attached view to ConversationSlideFragment.onBackClick, passing the
 * fragment held since construction together with the clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class ConversationClickListener implements View.OnClickListener {
  public final ConversationSlideFragment fragment;

  public ConversationClickListener(ConversationSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    ConversationSlideFragment.onBackClick(fragment, view);
  }
}
