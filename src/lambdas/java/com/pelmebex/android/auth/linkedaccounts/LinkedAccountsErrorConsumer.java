/*
 * A single shared error consumer with no captured state. Every Throwable it receives goes to the
 * static LinkedAccountsActivity.onLinkedAccountsError, independent of any activity instance.
 */
package com.pelmebex.android.auth.linkedaccounts;

import io.reactivex.rxjava3.functions.Consumer;

public final class LinkedAccountsErrorConsumer implements Consumer<Throwable> {
    public static final LinkedAccountsErrorConsumer instance = new LinkedAccountsErrorConsumer();

    private LinkedAccountsErrorConsumer() {
    }

    @Override
    public final void accept(java.lang.Throwable th) {
        com.pelmebex.android.auth.linkedaccounts.LinkedAccountsActivity.onLinkedAccountsError(th);
    }
}
