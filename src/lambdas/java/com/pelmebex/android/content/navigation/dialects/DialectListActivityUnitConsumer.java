/*
 * RxJava Consumer that passes each emitted kotlin Unit, together with its captured activity, to
 * DialectListActivity.onSaveSuccess.
 */
package com.pelmebex.android.content.navigation.dialects;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

public final class DialectListActivityUnitConsumer implements Consumer {
    public final DialectListActivity activity;

    public DialectListActivityUnitConsumer(DialectListActivity dialectListActivity) {
        this.activity = dialectListActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Unit carries no data, so the call only signals that an emission happened; values of
        // other types throw ClassCastException.
        DialectListActivity.onSaveSuccess(this.activity, (Unit) obj);
    }
}
