/*
 * Function bound to a LoginManager. Each LoginResponse is passed with the manager to
 * LoginManager.loginWithResponseStatic, and that method's result is returned.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginManagerLoginResponseMapper implements Function {
    public final LoginManager loginManager;

    public LoginManagerLoginResponseMapper(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.loginWithResponseStatic(this.loginManager, (LoginResponse) obj);
    }
}
