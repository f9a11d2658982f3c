/*
 * A stateless shared mapper that turns a Retrofit Response into whatever
 * LoginManager.updateFamilyProfilesStatic returns, typed as Object.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

public final class LoginResponseMapper implements Function<Response, Object> {
    public static final LoginResponseMapper instance = new LoginResponseMapper();

    private LoginResponseMapper() {
    }

    @Override
    public final Object apply(Response response) {
        return LoginManager.updateFamilyProfilesStatic(response);
    }
}
