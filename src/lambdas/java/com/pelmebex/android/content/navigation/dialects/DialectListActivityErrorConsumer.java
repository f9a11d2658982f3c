/*
 * RxJava Consumer that passes each received Throwable, with the captured activity, to
 * DialectListActivity.onSaveError.
 */
package com.pelmebex.android.content.navigation.dialects;

import io.reactivex.rxjava3.functions.Consumer;

public final class DialectListActivityErrorConsumer implements Consumer {
    public final DialectListActivity activity;

    public DialectListActivityErrorConsumer(DialectListActivity dialectListActivity) {
        this.activity = dialectListActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Anything received that is not a Throwable throws ClassCastException here instead of
        // reaching the handler.
        DialectListActivity.onSaveError(this.activity, (Throwable) obj);
    }
}
