/*
 * Function holding a LoginManager. Every Retrofit Response it receives is passed with the manager
 * to LoginManager.refreshUserStatic, and that result is returned.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

public final class LoginResponseMapper2 implements Function {
    public final LoginManager loginManager;

    public LoginResponseMapper2(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.refreshUserStatic(this.loginManager, (Response) obj);
    }
}
