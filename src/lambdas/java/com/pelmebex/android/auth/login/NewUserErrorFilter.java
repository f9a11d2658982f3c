/*
 * Singleton Bugsnag OnErrorCallback. Every event is passed to NewUser.setErrorSeverity, and its
 * boolean result tells Bugsnag whether to keep sending the event.
 */
package com.pelmebex.android.auth.login;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class NewUserErrorFilter implements OnErrorCallback {
    public static final NewUserErrorFilter INSTANCE;

    static {
        NewUserErrorFilter instance = new NewUserErrorFilter();
        int i = 5 ^ 1;
        INSTANCE = instance;
    }

    private NewUserErrorFilter() {
    }

    @Override
    public final boolean onError(Event event) {
        return NewUser.setErrorSeverity(event);
    }
}
