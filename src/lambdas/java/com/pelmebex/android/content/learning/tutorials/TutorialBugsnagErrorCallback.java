/*
 * Stateless Bugsnag error callback, shared through one instance, that hands each event to
 * TutorialFragment.setErrorSeverity.
 */
package com.pelmebex.android.content.learning.tutorials;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class TutorialBugsnagErrorCallback implements OnErrorCallback {
    public static final TutorialBugsnagErrorCallback INSTANCE = new TutorialBugsnagErrorCallback();

    private TutorialBugsnagErrorCallback() {
    }

    @Override
    public final boolean onError(Event event) {
        // Bugsnag drops the event when a callback returns false, so the helper's return value
        // decides whether the report is sent.
        return TutorialFragment.setErrorSeverity(event);
    }
}
