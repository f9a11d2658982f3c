/*
 * Function bound to a LoginManager. It maps each kotlin Unit item to the result of calling
 * LoginManager.updateCoursesOnUnitStatic with the manager.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;

public final class LoginManagerUnitMapper implements Function {
    public final LoginManager loginManager;

    public LoginManagerUnitMapper(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final Object apply(Object obj) {
        return LoginManager.updateCoursesOnUnitStatic(this.loginManager, (Unit) obj);
    }
}
