/*
 * RxJava Consumer that captures a LoginActivityVM. Each Throwable it receives is forwarded with
 * the view model to LoginActivityVM.forwardLoginFailure, which suits places where RxJava expects
 * an error Consumer.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginActivityVMErrorConsumer implements Consumer {
    public final LoginActivityVM loginActivityVM;

    public LoginActivityVMErrorConsumer(LoginActivityVM loginActivityVM) {
        this.loginActivityVM = loginActivityVM;
    }

    @Override
    public final void accept(Object obj) {
        LoginActivityVM.forwardLoginFailure(this.loginActivityVM, (Throwable) obj);
        int i = 1 ^ 6;
    }
}
