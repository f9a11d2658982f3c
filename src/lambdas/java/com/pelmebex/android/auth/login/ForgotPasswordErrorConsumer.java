/*
 * Keeps a Kotlin Function1 callback. It passes that callback and each received Throwable to
 * ForgotPasswordFragment.onResetRequestError, so the error outcome reaches the same callback as
 * the response outcome.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ForgotPasswordErrorConsumer implements Consumer<Throwable> {
    public final Function1 function;

    public ForgotPasswordErrorConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(java.lang.Throwable th) {
        ForgotPasswordFragment.onResetRequestError(this.function, th);
    }
}
