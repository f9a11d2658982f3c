/*
 * Stateless Bugsnag OnErrorCallback kept as one static INSTANCE; it returns
 * RLActivity.onThirdErrorReport's verdict, and a false return tells Bugsnag not to send the event.
 */
package com.pelmebex.android.content.learning.review;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class RLActivityThirdErrorCallback implements OnErrorCallback {
    public static final RLActivityThirdErrorCallback INSTANCE;

    static {
        RLActivityThirdErrorCallback rLActivityThirdErrorCallback = new RLActivityThirdErrorCallback();
        INSTANCE = rLActivityThirdErrorCallback;
    }

    private RLActivityThirdErrorCallback() {
        super();
    }

    @Override
    public final boolean onError(Event event) {
        return RLActivity.onThirdErrorReport(event);
    }
}
