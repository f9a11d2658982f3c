/*
 * A Bugsnag callback carrying a Severity fixed at construction. For each event it returns
 * LoginManager.setEventSeverityStatic's result; a false result makes Bugsnag discard the event.
 */
package com.pelmebex.android.auth.login;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;
import com.bugsnag.android.Severity;

public final class SeverityErrorCallback implements OnErrorCallback {
    public final Severity severity;

    public SeverityErrorCallback(Severity severity) {
        this.severity = severity;
    }

    @Override
    public final boolean onError(Event event) {
        Severity severity = this.severity;
        return LoginManager.setEventSeverityStatic(severity, event);
    }
}
