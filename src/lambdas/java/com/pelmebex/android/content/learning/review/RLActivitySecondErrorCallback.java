/*
 * Stateless Bugsnag OnErrorCallback kept as one static INSTANCE; it returns
 * RLActivity.onSecondErrorReport's verdict, and a false return tells Bugsnag not to send the
 * event.
 */
package com.pelmebex.android.content.learning.review;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class RLActivitySecondErrorCallback implements OnErrorCallback {
    public static final RLActivitySecondErrorCallback INSTANCE;

    static {
        RLActivitySecondErrorCallback rLActivitySecondErrorCallback = new RLActivitySecondErrorCallback();
        INSTANCE = rLActivitySecondErrorCallback;
    }

    private RLActivitySecondErrorCallback() {
        super();
    }

    @Override
    public final boolean onError(Event event) {
        return RLActivity.onSecondErrorReport(event);
    }
}
