/*
 * One shared instance, made in the static initializer, that sends each Throwable to the static
 * RLActivityVM.logError; it captures no view model, so one object serves every subscriber.
 */
package com.pelmebex.android.content.learning.review;

import io.reactivex.rxjava3.functions.Consumer;

public final class RLActivityVmLogErrorConsumer implements Consumer {
    public static final RLActivityVmLogErrorConsumer INSTANCE;

    static {
        RLActivityVmLogErrorConsumer rLActivityVmLogErrorConsumer = new RLActivityVmLogErrorConsumer();
        INSTANCE = rLActivityVmLogErrorConsumer;
    }

    private RLActivityVmLogErrorConsumer() {
        super();
    }

    @Override
    public final void accept(Object object) {
        RLActivityVM.logError(((Throwable)object));
    }
}
