/*
 * Stateless Bugsnag OnErrorCallback held in one static INSTANCE, returning the result of
 * ReviewStartFragment$onCreateView$2.onErrorReport; a false return stops Bugsnag from delivering
 * the event.
 */
package com.pelmebex.android.content.learning.ltr;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ReviewStartViewErrorCallback implements OnErrorCallback {
    public static final ReviewStartViewErrorCallback INSTANCE;

    static {
        ReviewStartViewErrorCallback reviewStartViewErrorCallback = new ReviewStartViewErrorCallback();
        INSTANCE = reviewStartViewErrorCallback;
    }

    private ReviewStartViewErrorCallback() {
        super();
    }

    @Override
    public final boolean onError(Event event) {
        return ReviewStartFragment$onCreateView$2.onErrorReport(event);
    }
}
