/*
 * Singleton Function that maps a Throwable to the return value of
 * LoginManager.logAndReportRetrofitErrorStatic. That value becomes the item passed downstream.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginManagerErrorMapper implements Function {
    public static final LoginManagerErrorMapper INSTANCE = new LoginManagerErrorMapper();

    private LoginManagerErrorMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.logAndReportRetrofitErrorStatic((Throwable) obj);
    }
}
