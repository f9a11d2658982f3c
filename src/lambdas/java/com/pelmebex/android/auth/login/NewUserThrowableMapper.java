/*
 * Singleton Function that maps each Throwable to the value NewUser.logFetchError returns.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class NewUserThrowableMapper implements Function {
    public static final NewUserThrowableMapper INSTANCE = new NewUserThrowableMapper();

    private NewUserThrowableMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return NewUser.logFetchError((Throwable) obj);
    }
}
