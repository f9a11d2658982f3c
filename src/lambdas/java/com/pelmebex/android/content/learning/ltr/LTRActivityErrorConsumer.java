/*
 * RxJava Consumer that routes each Throwable to the static LTRActivity.onError together with the
 * activity captured at construction, tying an error callback to that instance.
 */
package com.pelmebex.android.content.learning.ltr;

import io.reactivex.rxjava3.functions.Consumer;

public final class LTRActivityErrorConsumer implements Consumer<Throwable> {
    public final LTRActivity $activity;

    public LTRActivityErrorConsumer(LTRActivity $activity) {
        this.$activity = $activity;
    }

    @Override
    public final void accept(Throwable error) {
        LTRActivity.onError(this.$activity, error);
    }
}
