/*
 * Singleton Function that casts its input to Object[] and returns NewUser.ignoreZipResult for it.
 * INSTANCE is assigned once, in the static initializer, when the class is initialized.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class NewUserArrayMapper implements Function {
    public static final NewUserArrayMapper INSTANCE;

    static {
        NewUserArrayMapper instance = new NewUserArrayMapper();
        int i = 2 & 1;
        INSTANCE = instance;
    }

    private NewUserArrayMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return NewUser.ignoreZipResult((Object[]) obj);
    }
}
