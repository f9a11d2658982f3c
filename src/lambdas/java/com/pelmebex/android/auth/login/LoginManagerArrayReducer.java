/*
 * Singleton Function that casts its input to Object[], passes it to
 * LoginManager.ignoreObjectsStatic and returns that result downstream unchanged.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginManagerArrayReducer implements Function {
    public static final LoginManagerArrayReducer INSTANCE = new LoginManagerArrayReducer();

    private LoginManagerArrayReducer() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.ignoreObjectsStatic((Object[]) obj);
    }
}
