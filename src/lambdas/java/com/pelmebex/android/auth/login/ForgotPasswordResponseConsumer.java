/*
 * Gives each Retrofit Response, typed raw, to ForgotPasswordFragment.onResetRequestResponse
 * together with the captured Kotlin Function1. Error and response paths thus share one callback
 * object.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class ForgotPasswordResponseConsumer implements Consumer<Response> {
    public final Function1 function;

    public ForgotPasswordResponseConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(retrofit2.Response response) {
        ForgotPasswordFragment.onResetRequestResponse(this.function, response);
    }
}
