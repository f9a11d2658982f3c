/*
 * Singleton Bugsnag OnErrorCallback that hands each event to LoginManager.markErrorEvent. The
 * returned boolean tells Bugsnag whether to send the event.
 */
package com.pelmebex.android.auth.login;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class LoginErrorFilter implements OnErrorCallback {
    public static final LoginErrorFilter INSTANCE = new LoginErrorFilter();

    private LoginErrorFilter() {
    }

    @Override
    public final boolean onError(Event event) {
        return LoginManager.markErrorEvent(event);
    }
}
