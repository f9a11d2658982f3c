/*
 * RxJava consumer that casts each emitted item to MultiAudioDuration and passes it, with the
 * fragment captured at construction, to TestReadingSlideFragment.onAudioDurationUpdated.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.media.MultiAudioDuration;

import io.reactivex.rxjava3.functions.Consumer;

public final class TestReadingDurationConsumer2 implements Consumer {
    public final TestReadingSlideFragment fragment;

    public TestReadingDurationConsumer2(TestReadingSlideFragment testReadingSlideFragment) {
        this.fragment = testReadingSlideFragment;
    }

    @Override
    public final void accept(Object obj) {
        TestReadingSlideFragment.onAudioDurationUpdated(this.fragment, (MultiAudioDuration) obj);
    }
}
