/*
 * Bugsnag error callback, shared through a single static instance, that hands each Event to
 * DialectPair.applyErrorSeverity; under Bugsnag's contract, the returned boolean decides whether
 * the event is sent.
 */
package com.pelmebex.android.content.room;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class DialectPairErrorCallback implements OnErrorCallback {
    public static final DialectPairErrorCallback INSTANCE = new DialectPairErrorCallback();

    private DialectPairErrorCallback() {
    }

    @Override
    public final boolean onError(Event event) {
        return DialectPair.applyErrorSeverity(event);
    }
}
