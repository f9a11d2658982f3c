/*
 * Stateless RxJava Consumer that casts each received value to Throwable and passes it to the
 * static AutoplayActivity.onDownloadError, shared through one INSTANCE.
 */
package com.pelmebex.android.content.learning.conversations;

import io.reactivex.rxjava3.functions.Consumer;

public final class AutoplayErrorConsumer implements Consumer {
    public static final AutoplayErrorConsumer INSTANCE = new AutoplayErrorConsumer();

    private AutoplayErrorConsumer() {
    }

    @Override
    public final void accept(Object value) {
        AutoplayActivity.onDownloadError((Throwable) value);
    }
}
