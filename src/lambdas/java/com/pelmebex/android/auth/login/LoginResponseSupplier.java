/*
 * Defers a call to LoginManager.buildLoginExceptionAltStatic with the captured LoginResponse until
 * get is invoked, so nothing is built at construction.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Supplier;

public final class LoginResponseSupplier implements Supplier<Object> {
    public final LoginResponse response;

    public LoginResponseSupplier(LoginResponse loginResponse) {
        this.response = loginResponse;
    }

    @Override
    public final Object get() {
        return LoginManager.buildLoginExceptionAltStatic(this.response);
    }
}
