/*
 * Defers a call to LoginManager.buildLoginExceptionStatic with the captured LoginResponse until
 * get is invoked. Each get repeats the call.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Supplier;

public final class LoginResultSupplier implements Supplier<Object> {
    public final LoginResponse response;

    public LoginResultSupplier(LoginResponse loginResponse) {
        this.response = loginResponse;
    }

    @Override
    public final Object get() {
        return LoginManager.buildLoginExceptionStatic(this.response);
    }
}
