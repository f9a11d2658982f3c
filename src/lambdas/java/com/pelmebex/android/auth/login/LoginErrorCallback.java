/*
 * A shared Bugsnag OnErrorCallback that returns LoginManager.applyErrorEvent's verdict for each
 * event. Under Bugsnag's contract, returning false drops that event instead of sending it.
 */
package com.pelmebex.android.auth.login;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class LoginErrorCallback implements OnErrorCallback {
    public static final LoginErrorCallback instance = new LoginErrorCallback();

    private LoginErrorCallback() {
    }

    @Override
    public final boolean onError(Event event) {
        return LoginManager.applyErrorEvent(event);
    }
}
