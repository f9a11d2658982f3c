/*
 * Function bound to a LoginManager. Each LoginResponse goes with the manager to
 * LoginManager.loginWithResponseTokenStatic, and the returned value flows downstream.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginManagerResponseMapper implements Function {
    public final LoginManager loginManager;

    public LoginManagerResponseMapper(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.loginWithResponseTokenStatic(this.loginManager, (LoginResponse) obj);
    }
}
