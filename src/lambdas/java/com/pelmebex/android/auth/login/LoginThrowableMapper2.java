/*
 * Singleton Function that casts each item to Throwable and returns the value that
 * LoginManager.logErrorWithTagStatic gives back.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginThrowableMapper2 implements Function {
    public static final LoginThrowableMapper2 INSTANCE = new LoginThrowableMapper2();

    private LoginThrowableMapper2() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.logErrorWithTagStatic((Throwable) obj);
    }
}
