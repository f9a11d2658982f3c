/*
 * Bugsnag OnErrorCallback shared as one INSTANCE; the boolean from SlidesActivity.onErrorEvent
 * decides whether Bugsnag sends the event, false discarding it.
 */
package com.pelmebex.android.content.learning.conversations;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class SlidesActivityErrorFilter implements OnErrorCallback {
    public static final SlidesActivityErrorFilter INSTANCE = new SlidesActivityErrorFilter();

    private SlidesActivityErrorFilter() {
    }

    @Override
    public final boolean onError(Event event) {
        return SlidesActivity.onErrorEvent(event);
    }
}
