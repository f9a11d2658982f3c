/*
 * Action bound to one NewUser. Each run calls NewUser.writeToDiskAsyncTask with that object.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Action;

public final class NewUserCompletionAction implements Action {
    public final NewUser newUser;

    public NewUserCompletionAction(NewUser newUser) {
        this.newUser = newUser;
    }

    @Override
    public final void run() {
        NewUser.writeToDiskAsyncTask(this.newUser);
    }
}
