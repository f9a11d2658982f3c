/*
 * Singleton Function that casts each item to a Retrofit Response and returns
 * LoginManager.unitResponseStatic of it. The static block builds INSTANCE once, when the class is
 * first initialized.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

public final class LoginManagerHttpMapper implements Function {
    public static final LoginManagerHttpMapper INSTANCE;

    static {
        LoginManagerHttpMapper instance = new LoginManagerHttpMapper();
        int i = 0 >> 6;
        INSTANCE = instance;
    }

    private LoginManagerHttpMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.unitResponseStatic((Response) obj);
    }
}
