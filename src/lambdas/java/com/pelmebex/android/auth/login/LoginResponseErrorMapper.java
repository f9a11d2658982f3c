/*
 * Stateless singleton Function that casts each item to a Retrofit Response and returns
 * LoginManager.mapErrorResponseStatic for it.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

public final class LoginResponseErrorMapper implements Function {
    public static final LoginResponseErrorMapper INSTANCE = new LoginResponseErrorMapper();

    private LoginResponseErrorMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.mapErrorResponseStatic((Response) obj);
    }
}
