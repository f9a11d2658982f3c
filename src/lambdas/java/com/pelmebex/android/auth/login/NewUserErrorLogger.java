/*
 * Singleton Consumer that casts each item to Throwable and passes it to
 * NewUser.logAddLanguageError.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

public final class NewUserErrorLogger implements Consumer {
    public static final NewUserErrorLogger INSTANCE = new NewUserErrorLogger();

    private NewUserErrorLogger() {
    }

    @Override
    public final void accept(Object obj) {
        NewUser.logAddLanguageError((Throwable) obj);
    }
}
