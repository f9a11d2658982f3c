/*
 * Stateless Bugsnag callback singleton that filters events through RLActivity.isIgnorableError.
 */
package com.pelmebex.android.content.learning.review;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class RLActivityErrorCallback2 implements OnErrorCallback {
    public static final RLActivityErrorCallback2 INSTANCE = new RLActivityErrorCallback2();

    private RLActivityErrorCallback2() {}

    @Override
    public final boolean onError(Event event) {
        // Bugsnag drops the event when this returns false, so only non-ignorable errors get
        // reported.
        return !RLActivity.isIgnorableError(event);
    }

}
