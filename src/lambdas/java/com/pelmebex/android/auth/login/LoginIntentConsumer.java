/*
 * Receives an Intent from an RxJava stream and calls LoginManager.startIntentRouteStatic. It
 * passes the manager, activity and redirect flag captured at construction, then the intent, in
 * that order.
 */
package com.pelmebex.android.auth.login;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginIntentConsumer implements Consumer<Intent> {
    public final Activity activity;
    public final LoginManager manager;
    /**
     * Fixed per consumer, so every intent handled by one instance uses the same redirect setting.
     */
    public final boolean redirect;

    public LoginIntentConsumer(LoginManager loginManager, Activity activity, boolean z) {
        this.manager = loginManager;
        this.activity = activity;
        this.redirect = z;
    }

    @Override
    public final void accept(Intent intent) {
        LoginManager loginManager = this.manager;
        Activity activity = this.activity;
        boolean z = this.redirect;
        LoginManager.startIntentRouteStatic(loginManager, activity, z, intent);
    }
}
