/*
 * Singleton Function that casts each item to a Retrofit Response and returns
 * NewUser.ignoreResponse for it.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

public final class NewUserResponseMapper implements Function {
    public static final NewUserResponseMapper INSTANCE = new NewUserResponseMapper();

    private NewUserResponseMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return NewUser.ignoreResponse((Response) obj);
    }
}
