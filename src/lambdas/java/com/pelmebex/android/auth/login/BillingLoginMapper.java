/*
 * RxJava Function that maps each incoming Integer to whatever
 * LoginManager.syncPurchasesOnSetupStatic returns, passing along the captured BillingClient and
 * LoginManager. An item that is not an Integer fails the cast with a ClassCastException.
 */
package com.pelmebex.android.auth.login;

import com.android.billingclient.api.BillingClient;

import io.reactivex.rxjava3.functions.Function;

public final class BillingLoginMapper implements Function {
    public final BillingClient billingClient;
    public final LoginManager loginManager;

    public BillingLoginMapper(BillingClient billingClient, LoginManager loginManager) {
        this.billingClient = billingClient;
        this.loginManager = loginManager;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.syncPurchasesOnSetupStatic(this.billingClient, this.loginManager, (Integer) obj);
    }
}
