/*
 * Singleton Bugsnag OnErrorCallback. Each event goes to LoginManager.markErrorLevelEvent, whose
 * boolean decides whether Bugsnag still delivers the event.
 */
package com.pelmebex.android.auth.login;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class LoginManagerErrorFilter implements OnErrorCallback {
    public static final LoginManagerErrorFilter INSTANCE = new LoginManagerErrorFilter();

    private LoginManagerErrorFilter() {
    }

    @Override
    public final boolean onError(Event event) {
        return LoginManager.markErrorLevelEvent(event);
    }
}
