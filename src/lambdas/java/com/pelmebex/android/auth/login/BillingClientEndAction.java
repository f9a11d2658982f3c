/*
 * Adapts a captured BillingClient into an RxJava Action. Each time the action runs, it hands that
 * same client to LoginManager.endBillingConnectionStatic and keeps no other state.
 */
package com.pelmebex.android.auth.login;

import com.android.billingclient.api.BillingClient;

import io.reactivex.rxjava3.functions.Action;

public final class BillingClientEndAction implements Action {
    public final BillingClient billingClient;

    public BillingClientEndAction(BillingClient billingClient) {
        this.billingClient = billingClient;
    }

    @Override
    public final void run() {
        LoginManager.endBillingConnectionStatic(this.billingClient);
    }
}
