/*
 * Receives a kotlin Unit, which carries no data, and calls
 * ResetPasswordActivityVM.onResetPasswordComplete with the captured view model. The call therefore
 * acts only as a completion signal.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

public final class ResetPasswordUnitConsumer implements Consumer<Unit> {
    public final ResetPasswordActivityVM viewModel;

    public ResetPasswordUnitConsumer(ResetPasswordActivityVM resetPasswordActivityVM) {
        this.viewModel = resetPasswordActivityVM;
    }

    @Override
    public final void accept(kotlin.Unit unit) {
        ResetPasswordActivityVM.onResetPasswordComplete(this.viewModel, unit);
    }
}
