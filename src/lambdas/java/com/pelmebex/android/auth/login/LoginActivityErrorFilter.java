/*
 * Shared Bugsnag OnErrorCallback singleton. Each error event goes to
 * LoginActivity.dispatchEventFilter, and its boolean result decides whether Bugsnag keeps the
 * event (true) or discards it (false).
 */
package com.pelmebex.android.auth.login;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class LoginActivityErrorFilter implements OnErrorCallback {
    public static final LoginActivityErrorFilter INSTANCE = new LoginActivityErrorFilter();

    private LoginActivityErrorFilter() {
    }

    @Override
    public final boolean onError(Event event) {
        return LoginActivity.dispatchEventFilter(event);
    }
}
