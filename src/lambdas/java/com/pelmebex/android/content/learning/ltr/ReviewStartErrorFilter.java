/*
 * Stateless Bugsnag OnErrorCallback shared through INSTANCE; onError returns the result of
 * ReviewStartFragment.handleEventErrorStatic, and Bugsnag discards the event when that is false.
 */
package com.pelmebex.android.content.learning.ltr;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ReviewStartErrorFilter implements OnErrorCallback {
    public static final ReviewStartErrorFilter INSTANCE = new ReviewStartErrorFilter();

    private ReviewStartErrorFilter() {
    }

    @Override
    public final boolean onError(Event it) {
        return ReviewStartFragment.handleEventErrorStatic(it);
    }
}
