/*
 * Stateless shared RxJava Consumer that casts each value to MultiAudioDuration and passes it to
 * RecorderDialogFragment.handleDurationAlt, the counterpart of handleDuration used by
 * RecorderFirstDurationConsumer.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.media.MultiAudioDuration;

import io.reactivex.rxjava3.functions.Consumer;

public final class RecorderSecondDurationConsumer implements Consumer {
    public static final RecorderSecondDurationConsumer INSTANCE = new RecorderSecondDurationConsumer();

    private RecorderSecondDurationConsumer() {
    }

    @Override
    public final void accept(Object value) {
        RecorderDialogFragment.handleDurationAlt((MultiAudioDuration) value);
    }
}
