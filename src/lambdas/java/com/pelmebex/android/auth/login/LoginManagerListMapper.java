/*
 * Maps each emitted ArrayList through LoginManager.applyNotificationsStatic, supplying the
 * LoginManager instance captured at construction as the first argument. The result is returned as
 * Object.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

public final class LoginManagerListMapper implements Function<ArrayList, Object> {
    public final LoginManager manager;

    public LoginManagerListMapper(LoginManager loginManager) {
        this.manager = loginManager;
    }

    @Override
    public final Object apply(ArrayList arrayList) {
        LoginManager loginManager = this.manager;
        return LoginManager.applyNotificationsStatic(loginManager, arrayList);
    }
}
