/*
 * Stateless RxJava error consumer kept as a single shared INSTANCE; each Throwable it receives is
 * passed to AssessmentActivityVM.onError.
 */
package com.pelmebex.android.content.learning.assessment;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {}

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        AssessmentActivityVM.onError((Throwable) obj);
    }
}
