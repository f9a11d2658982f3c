/*
 * Singleton Function that casts each input to Throwable and returns what
 * LoginManager.logAndReportTokenErrorStatic produces for it.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginManagerThrowableMapper implements Function {
    public static final LoginManagerThrowableMapper INSTANCE = new LoginManagerThrowableMapper();

    private LoginManagerThrowableMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.logAndReportTokenErrorStatic((Throwable) obj);
    }
}
