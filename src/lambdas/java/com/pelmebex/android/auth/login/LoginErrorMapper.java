/*
 * Singleton Function that maps a Throwable to the value of LoginManager.logErrorMessageStatic. In
 * RxJava 3, a null result here makes the operator fail.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginErrorMapper implements Function {
    public static final LoginErrorMapper INSTANCE = new LoginErrorMapper();

    private LoginErrorMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.logErrorMessageStatic((Throwable) obj);
    }
}
