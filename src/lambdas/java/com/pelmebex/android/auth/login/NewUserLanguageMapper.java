/*
 * Singleton Function that casts each item to LanguageProfile and returns NewUser.ignoreProfile for
 * it.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class NewUserLanguageMapper implements Function {
    public static final NewUserLanguageMapper INSTANCE = new NewUserLanguageMapper();

    private NewUserLanguageMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return NewUser.ignoreProfile((LanguageProfile) obj);
    }
}
