/*
 * Shared Bugsnag error callback that hands each event to
 * RLListeningQuestionFragment.shouldIgnoreEighthError and returns its answer unchanged; Bugsnag
 * sends the event when onError returns true and drops it when it returns false.
 */
package com.pelmebex.android.content.learning.rl.listening;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ListeningFragmentEighthErrorCallback implements OnErrorCallback {
    public static final ListeningFragmentEighthErrorCallback INSTANCE;

    static {
        ListeningFragmentEighthErrorCallback instance = new ListeningFragmentEighthErrorCallback();
        int i = 6 << 5;
        INSTANCE = instance;
    }

    private ListeningFragmentEighthErrorCallback() {}

    @Override
    public final boolean onError(Event event) {
        return RLListeningQuestionFragment.shouldIgnoreEighthError(event);
    }

}
