/*
 * Casts each error item to Throwable and passes it with the captured view model to
 * RLActivityVM.handleError, so the handler can act on that instance.
 */
package com.pelmebex.android.content.learning.review;

import io.reactivex.rxjava3.functions.Consumer;

public final class RLActivityVmErrorConsumer implements Consumer {
    public final RLActivityVM viewModel;

    public RLActivityVmErrorConsumer(RLActivityVM rLActivityVM) {
        this.viewModel = rLActivityVM;
    }

    @Override
    public final void accept(Object object) {
        RLActivityVM.handleError(this.viewModel, ((Throwable)object));
    }
}
