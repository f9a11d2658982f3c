/*
 * Consumer bound to a LoginActivityVM. It casts each item to Throwable and forwards it with the
 * view model to LoginActivityVM.forwardPreflightFailure.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginActivityVMThrowableConsumer implements Consumer {
    public final LoginActivityVM loginActivityVM;

    public LoginActivityVMThrowableConsumer(LoginActivityVM loginActivityVM) {
        this.loginActivityVM = loginActivityVM;
    }

    @Override
    public final void accept(Object obj) {
        LoginActivityVM.forwardPreflightFailure(this.loginActivityVM, (Throwable) obj);
    }
}
