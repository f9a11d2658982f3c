/*
 * Passes each ResetPasswordResponse, with the view model captured at construction, to
 * ResetPasswordActivityVM.onResetPasswordResponse. The error consumer covers the failure side of
 * the same view model.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResetPasswordResponseConsumer implements Consumer<ResetPasswordResponse> {
    public final ResetPasswordActivityVM viewModel;

    public ResetPasswordResponseConsumer(ResetPasswordActivityVM resetPasswordActivityVM) {
        this.viewModel = resetPasswordActivityVM;
    }

    @Override
    public final void accept(ResetPasswordResponse resetPasswordResponse) {
        ResetPasswordActivityVM.onResetPasswordResponse(this.viewModel, resetPasswordResponse);
    }
}
