/*
 * Singleton Consumer that casts each item to Throwable and hands it to
 * LoginManager.reportPreflightErrorStatic. It keeps no state between calls.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginErrorLogger implements Consumer {
    public static final LoginErrorLogger INSTANCE = new LoginErrorLogger();

    private LoginErrorLogger() {
    }

    @Override
    public final void accept(Object obj) {
        LoginManager.reportPreflightErrorStatic((Throwable) obj);
    }
}
