/*
 * Lifecycle Observer that casts each new value to SlideFragmentVM.AudioSequenceData and forwards
 * it with the held fragment to ConversationSlideFragment.onAudioSequenceChanged; a value of
 * another type throws ClassCastException.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class ConversationAudioObserver implements Observer {
  public final ConversationSlideFragment fragment;

  public ConversationAudioObserver(ConversationSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object object) {
    ConversationSlideFragment.onAudioSequenceChanged(fragment,
        (SlideFragmentVM.AudioSequenceData) object);
  }
}
