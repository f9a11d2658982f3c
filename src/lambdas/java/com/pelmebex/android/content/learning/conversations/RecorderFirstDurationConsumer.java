/*
 * Stateless shared RxJava Consumer that casts each emitted value to MultiAudioDuration and passes
 * it to RecorderDialogFragment.handleDuration; RecorderSecondDurationConsumer does the same
 * through handleDurationAlt.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.media.MultiAudioDuration;

import io.reactivex.rxjava3.functions.Consumer;

public final class RecorderFirstDurationConsumer implements Consumer {
    public static final RecorderFirstDurationConsumer INSTANCE = new RecorderFirstDurationConsumer();

    private RecorderFirstDurationConsumer() {
    }

    @Override
    public final void accept(Object value) {
        RecorderDialogFragment.handleDuration((MultiAudioDuration) value);
    }
}
