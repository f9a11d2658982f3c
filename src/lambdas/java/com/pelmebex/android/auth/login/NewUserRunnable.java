/*
 * Plain Runnable bound to a NewUser. Whenever it runs, it calls NewUser.writeToDiskTask with that
 * object.
 */
package com.pelmebex.android.auth.login;

public final class NewUserRunnable implements Runnable {
    public final NewUser newUser;

    public NewUserRunnable(NewUser newUser) {
        this.newUser = newUser;
    }

    @Override
    public final void run() {
        NewUser.writeToDiskTask(this.newUser);
    }
}
