/*
 * Bugsnag callback returning RLListeningQuestionFragment.shouldIgnoreSecondError(event) as is; a
 * true result lets Bugsnag send the event, false drops it.
 */
package com.pelmebex.android.content.learning.rl.listening;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ListeningFragmentSecondErrorCallback implements OnErrorCallback {
    public static final ListeningFragmentSecondErrorCallback INSTANCE = new ListeningFragmentSecondErrorCallback();

    private ListeningFragmentSecondErrorCallback() {}

    @Override
    public final boolean onError(Event event) {
        return RLListeningQuestionFragment.shouldIgnoreSecondError(event);
    }

}
