/*
 * Function carrying a LoginManager and a token String. Each DecodeTokenResponse is passed with
 * both to LoginManager.loginViaTokenIfAllowedStatic, so the token set at construction is reused
 * for every item.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginTokenMapper implements Function {
    public final LoginManager loginManager;
    public final String token;

    public LoginTokenMapper(LoginManager loginManager, String token) {
        this.loginManager = loginManager;
        this.token = token;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.loginViaTokenIfAllowedStatic(this.loginManager, this.token, (DecodeTokenResponse) obj);
    }
}
