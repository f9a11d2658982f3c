/*
 * Runs once for each subscription to the Single, passing the captured activity and manager plus
 * that subscriber's emitter to LoginManager.emitRouteStatic. That method must signal success or
 * error on the emitter, or the Single never completes.
 */
package com.pelmebex.android.auth.login;

import android.app.Activity;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class LoginSingleSubscriber implements SingleOnSubscribe {
    public final Activity activity;
    public final LoginManager manager;

    public LoginSingleSubscriber(Activity activity, LoginManager loginManager) {
        this.activity = activity;
        this.manager = loginManager;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        LoginManager loginManager = this.manager;
        Activity activity2 = this.activity;
        LoginManager.emitRouteStatic(activity2, loginManager, singleEmitter);
    }
}
