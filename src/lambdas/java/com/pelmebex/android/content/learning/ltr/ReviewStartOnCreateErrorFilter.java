/*
 * Stateless Bugsnag OnErrorCallback shared through INSTANCE; onError returns
 * ReviewStartFragment$onCreateView$2.flagErrorSeverityBridgeAlt for the Event, and a false result
 * makes Bugsnag discard it.
 */
package com.pelmebex.android.content.learning.ltr;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ReviewStartOnCreateErrorFilter implements OnErrorCallback {
    public static final ReviewStartOnCreateErrorFilter INSTANCE = new ReviewStartOnCreateErrorFilter();

    private ReviewStartOnCreateErrorFilter() {
    }

    @Override
    public final boolean onError(Event it) {
        return ReviewStartFragment$onCreateView$2.flagErrorSeverityBridgeAlt(it);
    }
}
