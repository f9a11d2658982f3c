/*
 * Consumer bound to a ResetPasswordActivityVM. Each item is cast to Throwable and forwarded with
 * the view model to ResetPasswordActivityVM.forwardResetFailure, so an item that is not a
 * Throwable throws a ClassCastException.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResetPasswordErrorHandler implements Consumer {
    public final ResetPasswordActivityVM resetPasswordActivityVM;

    public ResetPasswordErrorHandler(ResetPasswordActivityVM resetPasswordActivityVM) {
        this.resetPasswordActivityVM = resetPasswordActivityVM;
    }

    @Override
    public final void accept(Object obj) {
        ResetPasswordActivityVM.forwardResetFailure(this.resetPasswordActivityVM, (Throwable) obj);
    }
}
