/*
 * Function carrying a LoginManager and a token String fixed at construction. Each Retrofit
 * Response is passed with both to LoginManager.loginWithUserResponseStatic, so the same token
 * accompanies every response.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

public final class LoginManagerTokenMapper implements Function {
    public final LoginManager loginManager;
    public final String token;

    public LoginManagerTokenMapper(LoginManager loginManager, String token) {
        this.loginManager = loginManager;
        this.token = token;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.loginWithUserResponseStatic(this.loginManager, this.token, (Response) obj);
    }
}
