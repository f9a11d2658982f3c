/*
 * SingleOnSubscribe that, for each subscription to a Single built from it, hands the emitter and
 * stored view model to SlidesActivityVM.emitReviewResult; the Single finishes only when that
 * method signals success or error.
 */
package com.pelmebex.android.content.learning.conversations;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class SlidesActivityVMSingleSubscriber implements SingleOnSubscribe {
    public final SlidesActivityVM viewModel;

    public SlidesActivityVMSingleSubscriber(SlidesActivityVM slidesActivityVM) {
        this.viewModel = slidesActivityVM;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        SlidesActivityVM.emitReviewResult(this.viewModel, singleEmitter);
    }
}
