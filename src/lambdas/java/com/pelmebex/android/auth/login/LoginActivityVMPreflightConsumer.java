/*
 * Consumer bound to a LoginActivityVM. Each item is cast to PreflightResponse and passed with the
 * view model to LoginActivityVM.forwardPreflightSuccess.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginActivityVMPreflightConsumer implements Consumer {
    public final LoginActivityVM loginActivityVM;

    public LoginActivityVMPreflightConsumer(LoginActivityVM loginActivityVM) {
        this.loginActivityVM = loginActivityVM;
    }

    @Override
    public final void accept(Object obj) {
        LoginActivityVM.forwardPreflightSuccess(this.loginActivityVM, (PreflightResponse) obj);
    }
}
