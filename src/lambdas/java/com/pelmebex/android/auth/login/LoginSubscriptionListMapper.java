/*
 * Function bound to a LoginManager. Each List item goes with the manager to
 * LoginManager.syncOrPassList, and its return value is emitted in place of the list.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class LoginSubscriptionListMapper implements Function {
    public final LoginManager loginManager;

    public LoginSubscriptionListMapper(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.syncOrPassList(this.loginManager, (List) obj);
    }
}
