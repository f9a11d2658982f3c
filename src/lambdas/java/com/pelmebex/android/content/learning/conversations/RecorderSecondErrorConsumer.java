/*
 * Stateless shared RxJava Consumer that casts each value to Throwable for
 * RecorderDialogFragment.reportWaveformError, while RecorderErrorConsumer reports through
 * reportError.
 */
package com.pelmebex.android.content.learning.conversations;

import io.reactivex.rxjava3.functions.Consumer;

public final class RecorderSecondErrorConsumer implements Consumer {
    public static final RecorderSecondErrorConsumer INSTANCE = new RecorderSecondErrorConsumer();

    private RecorderSecondErrorConsumer() {
    }

    @Override
    public final void accept(Object value) {
        RecorderDialogFragment.reportWaveformError((Throwable) value);
    }
}
