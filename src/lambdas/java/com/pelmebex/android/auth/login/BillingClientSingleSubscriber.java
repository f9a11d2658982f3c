/*
 * Wraps a BillingClient as a SingleOnSubscribe. RxJava calls subscribe once per subscriber, so
 * each subscription passes the client and a fresh emitter to
 * LoginManager.startBillingConnectionStatic. The Single completes only when that method signals
 * the emitter.
 */
package com.pelmebex.android.auth.login;

import com.android.billingclient.api.BillingClient;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class BillingClientSingleSubscriber implements SingleOnSubscribe {
    public final BillingClient billingClient;

    public BillingClientSingleSubscriber(BillingClient billingClient) {
        this.billingClient = billingClient;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        LoginManager.startBillingConnectionStatic(this.billingClient, singleEmitter);
    }
}
