/*
 * Bugsnag callback returning RLListeningQuestionFragment.shouldIgnoreFourthError(event) as is; a
 * true result lets Bugsnag send the event, false drops it.
 */
package com.pelmebex.android.content.learning.rl.listening;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ListeningFragmentFourthErrorCallback implements OnErrorCallback {
    public static final ListeningFragmentFourthErrorCallback INSTANCE = new ListeningFragmentFourthErrorCallback();

    private ListeningFragmentFourthErrorCallback() {}

    @Override
    public final boolean onError(Event event) {
        return RLListeningQuestionFragment.shouldIgnoreFourthError(event);
    }

}
