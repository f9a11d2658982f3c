/*
 * Action bound to one NewUser. Each run calls NewUser.writeToDiskAfterRemove with that object.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Action;

public final class NewUserDoneAction implements Action {
    public final NewUser newUser;

    public NewUserDoneAction(NewUser newUser) {
        this.newUser = newUser;
    }

    @Override
    public final void run() {
        NewUser.writeToDiskAfterRemove(this.newUser);
    }
}
