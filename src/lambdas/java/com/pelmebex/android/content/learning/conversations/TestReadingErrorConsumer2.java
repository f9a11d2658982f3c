/*
 * Stateless RxJava error consumer reused through INSTANCE; each Throwable it gets goes to
 * TestReadingSlideFragment.onRecordingFailure.
 */
package com.pelmebex.android.content.learning.conversations;

import io.reactivex.rxjava3.functions.Consumer;

public final class TestReadingErrorConsumer2 implements Consumer {
    public static final TestReadingErrorConsumer2 INSTANCE = new TestReadingErrorConsumer2();

    private TestReadingErrorConsumer2() {
    }

    @Override
    public final void accept(Object obj) {
        TestReadingSlideFragment.onRecordingFailure((Throwable) obj);
    }
}
