/*
 * Consumer carrying a LoginManager, an Activity and a boolean captured at construction. Each
 * Throwable it receives is passed with all three to LoginManager.handleRouteErrorStatic. The
 * constructor takes the manager first and the activity second.
 */
package com.pelmebex.android.auth.login;

import android.app.Activity;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginManagerActivityErrorConsumer implements Consumer {
    public final Activity activity;
    public final LoginManager loginManager;
    public final boolean flag;

    public LoginManagerActivityErrorConsumer(LoginManager loginManager, Activity activity, boolean flag) {
        this.loginManager = loginManager;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        LoginManager.handleRouteErrorStatic(this.loginManager, this.activity, this.flag, (Throwable) obj);
    }
}
