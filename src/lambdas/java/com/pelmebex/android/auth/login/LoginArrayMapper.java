/*
 * A stateless shared mapper that hands an Object array to LoginManager.toSubscriptionArray and
 * returns that method's result as Object.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class LoginArrayMapper implements Function<Object[], Object> {
    public static final LoginArrayMapper instance = new LoginArrayMapper();

    private LoginArrayMapper() {
    }

    @Override
    public final Object apply(Object[] objArr) {
        return LoginManager.toSubscriptionArray(objArr);
    }
}
