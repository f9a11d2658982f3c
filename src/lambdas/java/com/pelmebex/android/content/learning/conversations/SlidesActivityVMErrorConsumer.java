/*
 * RxJava error consumer that passes each Throwable, together with the view model captured when it
 * was built, to SlidesActivityVM.onReviewError.
 */
package com.pelmebex.android.content.learning.conversations;

import io.reactivex.rxjava3.functions.Consumer;

public final class SlidesActivityVMErrorConsumer implements Consumer {
    public final SlidesActivityVM viewModel;

    public SlidesActivityVMErrorConsumer(SlidesActivityVM slidesActivityVM) {
        this.viewModel = slidesActivityVM;
    }

    @Override
    public final void accept(Object obj) {
        SlidesActivityVM.onReviewError(this.viewModel, (Throwable) obj);
    }
}
