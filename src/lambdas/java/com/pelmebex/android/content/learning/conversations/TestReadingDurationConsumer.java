/*
 * RxJava Consumer that casts each emitted value to MultiAudioDuration and passes it with the held
 * fragment to TestReadingSlideFragment.onDurationUpdated; unlike the Recorder duration consumers,
 * it carries an instance.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.media.MultiAudioDuration;

import io.reactivex.rxjava3.functions.Consumer;

public final class TestReadingDurationConsumer implements Consumer {
  public final TestReadingSlideFragment fragment;

  public TestReadingDurationConsumer(TestReadingSlideFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object object) {
    TestReadingSlideFragment.onDurationUpdated(fragment, (MultiAudioDuration) object);
  }
}
