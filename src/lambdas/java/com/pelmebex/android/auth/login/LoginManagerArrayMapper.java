/*
 * Singleton Function that casts its input to Object[] and returns
 * LoginManager.unitFromVarargsStatic for it. An input that is not an Object array throws a
 * ClassCastException.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginManagerArrayMapper implements Function {
    public static final LoginManagerArrayMapper INSTANCE = new LoginManagerArrayMapper();

    private LoginManagerArrayMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.unitFromVarargsStatic((Object[]) obj);
    }
}
