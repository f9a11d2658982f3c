/*
 * Stateless Bugsnag OnErrorCallback shared through INSTANCE; onError returns whatever
 * ReviewProgressFragment.onErrorEvent returns for the Event, and Bugsnag discards the event when
 * that value is false.
 */
package com.pelmebex.android.content.learning.ltr;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ReviewProgressErrorFilter implements OnErrorCallback {
    public static final ReviewProgressErrorFilter INSTANCE = new ReviewProgressErrorFilter();

    static {
        int i = 4 | 4;
    }

    private ReviewProgressErrorFilter() {
    }

    @Override
    public final boolean onError(Event it) {
        return ReviewProgressFragment.onErrorEvent(it);
    }
}
