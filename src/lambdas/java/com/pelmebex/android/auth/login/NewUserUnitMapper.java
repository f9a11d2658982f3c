/*
 * Function bound to a NewUser. Each kotlin Unit item triggers NewUser.fetchLanguageProfilesThen
 * with that object, and its result is returned.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;

public final class NewUserUnitMapper implements Function {
    public final NewUser newUser;

    public NewUserUnitMapper(NewUser newUser) {
        this.newUser = newUser;
    }

    @Override
    public final Object apply(Object obj) {
        return NewUser.fetchLanguageProfilesThen(this.newUser, (Unit) obj);
    }
}
