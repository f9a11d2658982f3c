/*
 * Stateless Bugsnag OnErrorCallback kept as one static INSTANCE; it returns
 * RLActivity.onFirstErrorReport's verdict, and false tells Bugsnag not to send the event.
 */
package com.pelmebex.android.content.learning.review;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class RLActivityErrorCallback implements OnErrorCallback {
    public static final RLActivityErrorCallback INSTANCE;

    static {
        RLActivityErrorCallback rLActivityErrorCallback = new RLActivityErrorCallback();
        INSTANCE = rLActivityErrorCallback;
    }

    private RLActivityErrorCallback() {
        super();
    }

    @Override
    public final boolean onError(Event event) {
        return RLActivity.onFirstErrorReport(event);
    }
}
