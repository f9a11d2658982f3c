/*
 * A stateless shared function that passes each Throwable to LoginManager.logLoginError and returns
 * that method's result as Object.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginThrowableFunction implements Function<Throwable, Object> {
    public static final LoginThrowableFunction instance = new LoginThrowableFunction();

    private LoginThrowableFunction() {
    }

    @Override
    public final Object apply(Throwable th) {
        return LoginManager.logLoginError(th);
    }
}
