/*
 * Stateless RxJava Consumer: each value is cast to Throwable and handed to the static
 * RecorderDialogFragment.reportError, so one INSTANCE serves every subscription.
 */
package com.pelmebex.android.content.learning.conversations;

import io.reactivex.rxjava3.functions.Consumer;

public final class RecorderErrorConsumer implements Consumer {
    public static final RecorderErrorConsumer INSTANCE = new RecorderErrorConsumer();

    private RecorderErrorConsumer() {
    }

    @Override
    public final void accept(Object value) {
        RecorderDialogFragment.reportError((Throwable) value);
    }
}
