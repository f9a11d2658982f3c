/*
 * Bugsnag callback returning RLListeningQuestionFragment.shouldIgnoreFifthError(event) as is; a
 * true result lets Bugsnag send the event, false drops it.
 */
package com.pelmebex.android.content.learning.rl.listening;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ListeningFragmentFifthErrorCallback implements OnErrorCallback {
    public static final ListeningFragmentFifthErrorCallback INSTANCE = new ListeningFragmentFifthErrorCallback();

    private ListeningFragmentFifthErrorCallback() {}

    @Override
    public final boolean onError(Event event) {
        return RLListeningQuestionFragment.shouldIgnoreFifthError(event);
    }

}
