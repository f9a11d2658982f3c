/*
 * Stateless RxJava Consumer that casts each value to Throwable and passes it to the static
 * TestReadingSlideFragment.onPlaybackFailure, shared through one INSTANCE.
 */
package com.pelmebex.android.content.learning.conversations;

import io.reactivex.rxjava3.functions.Consumer;

public final class TestReadingErrorConsumer implements Consumer {
    public static final TestReadingErrorConsumer INSTANCE = new TestReadingErrorConsumer();

    private TestReadingErrorConsumer() {
    }

    @Override
    public final void accept(Object value) {
        TestReadingSlideFragment.onPlaybackFailure((Throwable) value);
    }
}
