/*
 * Stateless singleton Function that casts its input to Object[] and returns
 * LoginManager.unitFromObjectsStatic of that array. This shape fits RxJava zip-style combiners.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginArrayMapper2 implements Function {
    public static final LoginArrayMapper2 INSTANCE = new LoginArrayMapper2();

    private LoginArrayMapper2() {
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.unitFromObjectsStatic((Object[]) obj);
    }
}
