/*
 * Forwards each audio focus change code from AudioManager, together with the service captured at
 * construction, to LessonService.onAudioFocusChange.
 */
package com.pelmebex.android.content.learning;

import android.media.AudioManager;

public final class LessonAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  public final LessonService service;

  public LessonAudioFocusListener(LessonService lessonService) {
    this.service = lessonService;
  }

  @Override
  public final void onAudioFocusChange(int i) {
    LessonService.onAudioFocusChange(this.service, i);
  }
}
