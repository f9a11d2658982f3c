/*
 * Singleton Function that casts each input to Throwable and passes it to
 * LoginManager.ignoreErrorStatic. Whatever that method returns becomes the mapped value.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginManagerErrorRecovery implements Function {
    public static final LoginManagerErrorRecovery INSTANCE = new LoginManagerErrorRecovery();

    private LoginManagerErrorRecovery() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.ignoreErrorStatic((Throwable) obj);
    }
}
