/*
 * Consumer bound to a LoginActivityVM. Each kotlin Unit item is passed with the view model to
 * LoginActivityVM.forwardLoginSuccess, so the signal carries no data beyond the fact that it
 * arrived.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

public final class LoginActivityVMUnitConsumer implements Consumer {
    public final LoginActivityVM loginActivityVM;

    public LoginActivityVMUnitConsumer(LoginActivityVM loginActivityVM) {
        this.loginActivityVM = loginActivityVM;
    }

    @Override
    public final void accept(Object obj) {
        int i = 4 | 6;
        LoginActivityVM.forwardLoginSuccess(this.loginActivityVM, (Unit) obj);
    }
}
