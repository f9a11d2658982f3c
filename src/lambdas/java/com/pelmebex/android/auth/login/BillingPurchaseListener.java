/*
 * Stateless PurchasesUpdatedListener shared through INSTANCE. Each purchase update, with its
 * BillingResult and purchase list, goes unchanged to LoginManager.ignorePurchaseUpdateStatic. The
 * private constructor keeps INSTANCE the only object.
 */
package com.pelmebex.android.auth.login;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class BillingPurchaseListener implements PurchasesUpdatedListener {
    public static final BillingPurchaseListener INSTANCE = new BillingPurchaseListener();

    private BillingPurchaseListener() {
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        LoginManager.ignorePurchaseUpdateStatic(billingResult, list);
    }
}
