/*
 * A stateless shared supplier whose get returns the result of
 * LoginManager.createTokenLoginErrorStatic.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Supplier;

public final class LoginSupplier implements Supplier<Object> {
    public static final LoginSupplier instance = new LoginSupplier();

    private LoginSupplier() {
    }

    @Override
    public final Object get() {
        return LoginManager.createTokenLoginErrorStatic();
    }
}
