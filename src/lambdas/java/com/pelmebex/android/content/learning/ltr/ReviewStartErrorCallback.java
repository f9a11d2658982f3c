/*
 * One shared, stateless Bugsnag OnErrorCallback that returns the result of
 * ReviewStartFragment.onErrorReport; a false return makes Bugsnag drop the event instead of
 * sending it.
 */
package com.pelmebex.android.content.learning.ltr;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ReviewStartErrorCallback implements OnErrorCallback {
    public static final ReviewStartErrorCallback INSTANCE;

    static {
        ReviewStartErrorCallback reviewStartErrorCallback = new ReviewStartErrorCallback();
        INSTANCE = reviewStartErrorCallback;
    }

    private ReviewStartErrorCallback() {
        super();
    }

    @Override
    public final boolean onError(Event event) {
        return ReviewStartFragment.onErrorReport(event);
    }
}
