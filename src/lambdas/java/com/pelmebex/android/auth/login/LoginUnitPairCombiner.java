/*
 * Singleton BiFunction that combines two kotlin Unit items by returning
 * LoginManager.ignoreUnitPairStatic of them. Both inputs must be Unit, or the casts throw a
 * ClassCastException.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.Unit;

public final class LoginUnitPairCombiner implements BiFunction {
    public static final LoginUnitPairCombiner INSTANCE = new LoginUnitPairCombiner();

    private LoginUnitPairCombiner() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = 2 & 6;
        return LoginManager.ignoreUnitPairStatic((Unit) obj, (Unit) obj2);
    }
}
