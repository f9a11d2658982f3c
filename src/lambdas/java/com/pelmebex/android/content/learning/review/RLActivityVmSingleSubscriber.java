/*
 * Body of an RxJava Single: each subscription calls RLActivityVM.onSubscribe with the captured
 * view model and the emitter, which that method must complete with one success or error.
 */
package com.pelmebex.android.content.learning.review;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class RLActivityVmSingleSubscriber implements SingleOnSubscribe {
    public final RLActivityVM viewModel;

    public RLActivityVmSingleSubscriber(RLActivityVM rLActivityVM) {
        this.viewModel = rLActivityVM;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        RLActivityVM.onSubscribe(this.viewModel, singleEmitter);
    }
}
