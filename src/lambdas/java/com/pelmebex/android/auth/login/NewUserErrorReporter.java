/*
 * Singleton Consumer that casts each item to Throwable and passes it to
 * NewUser.logRemoveLanguageError.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

public final class NewUserErrorReporter implements Consumer {
    public static final NewUserErrorReporter INSTANCE = new NewUserErrorReporter();

    private NewUserErrorReporter() {
    }

    @Override
    public final void accept(Object obj) {
        NewUser.logRemoveLanguageError((Throwable) obj);
    }
}
