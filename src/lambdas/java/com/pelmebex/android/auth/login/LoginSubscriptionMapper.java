/*
 * Function bound to a LoginManager. Each item is cast to Subscription and passed with the manager
 * to LoginManager.setSubscriptionAndRefreshStatic, whose result is returned.
 */
package com.pelmebex.android.auth.login;

import com.pelmebex.android.subscriptions.Subscription;

import io.reactivex.rxjava3.functions.Function;

public final class LoginSubscriptionMapper implements Function {
    public final LoginManager loginManager;

    public LoginSubscriptionMapper(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.setSubscriptionAndRefreshStatic(this.loginManager, (Subscription) obj);
    }
}
