/*
 * Singleton Function that maps each Throwable to the value NewUser.ignoreFetchError returns for
 * it.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class NewUserErrorMapper implements Function {
    public static final NewUserErrorMapper INSTANCE = new NewUserErrorMapper();

    private NewUserErrorMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return NewUser.ignoreFetchError((Throwable) obj);
    }
}
