/*
 * Delivers the list emitted by an RxJava stream, typed as a raw List, to
 * LinkedAccountsActivity.onLinkedAccountsLoaded along with the captured activity.
 */
package com.pelmebex.android.auth.linkedaccounts;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class LinkedAccountsResultConsumer implements Consumer<List> {
    public final LinkedAccountsActivity activity;

    public LinkedAccountsResultConsumer(LinkedAccountsActivity linkedAccountsActivity) {
        this.activity = linkedAccountsActivity;
    }

    @Override
    public final void accept(List list) {
        LinkedAccountsActivity.onLinkedAccountsLoaded(this.activity, list);
    }
}
