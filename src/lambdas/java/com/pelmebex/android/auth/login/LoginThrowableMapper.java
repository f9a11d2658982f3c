/*
 * A stateless shared function that maps each Throwable through LoginManager.ignoreThrowable and
 * yields its result, typed as Object.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginThrowableMapper implements Function<Throwable, Object> {
    public static final LoginThrowableMapper instance = new LoginThrowableMapper();

    private LoginThrowableMapper() {
    }

    @Override
    public final Object apply(Throwable th) {
        return LoginManager.ignoreThrowable(th);
    }
}
