/*
 * Shared Bugsnag error callback that asks RLListeningQuestionFragment.shouldIgnoreFirstError about
 * each event and returns that answer unchanged; Bugsnag delivers the event when onError returns
 * true and discards it when it returns false.
 */
package com.pelmebex.android.content.learning.rl.listening;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ListeningFragmentFirstErrorCallback implements OnErrorCallback {
    public static final ListeningFragmentFirstErrorCallback INSTANCE;

    static {
        ListeningFragmentFirstErrorCallback instance = new ListeningFragmentFirstErrorCallback();
        int i = 4 | 6;
        INSTANCE = instance;
    }

    private ListeningFragmentFirstErrorCallback() {}

    @Override
    public final boolean onError(Event event) {
        boolean ignore = RLListeningQuestionFragment.shouldIgnoreFirstError(event);
        int i = 1 & 3;
        return ignore;
    }
}
