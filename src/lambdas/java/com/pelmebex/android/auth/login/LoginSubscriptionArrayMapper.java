/*
 * Singleton Function that casts its input to Subscription[] and returns
 * LoginManager.applySubscriptionsStatic of it. A plain Object[] fails this cast even if every
 * element in it is a Subscription.
 */
package com.pelmebex.android.auth.login;

import com.pelmebex.android.subscriptions.Subscription;

import io.reactivex.rxjava3.functions.Function;

public final class LoginSubscriptionArrayMapper implements Function {
    public static final LoginSubscriptionArrayMapper INSTANCE = new LoginSubscriptionArrayMapper();

    private LoginSubscriptionArrayMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.applySubscriptionsStatic((Subscription[]) obj);
    }
}
