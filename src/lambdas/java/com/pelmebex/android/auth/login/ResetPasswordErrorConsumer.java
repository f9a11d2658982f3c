/*
 * Sends each Throwable from the reset-password request, with the captured view model, to
 * ResetPasswordActivityVM.onResetPasswordError.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResetPasswordErrorConsumer implements Consumer<Throwable> {
    public final ResetPasswordActivityVM viewModel;

    public ResetPasswordErrorConsumer(ResetPasswordActivityVM resetPasswordActivityVM) {
        this.viewModel = resetPasswordActivityVM;
    }

    @Override
    public final void accept(java.lang.Throwable th) {
        ResetPasswordActivityVM.onResetPasswordError(this.viewModel, th);
    }
}
