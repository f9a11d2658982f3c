/*
 * Bugsnag callback returning RLListeningQuestionFragment.shouldIgnoreSixthError(event) as is; a
 * true result lets Bugsnag send the event, false drops it.
 */
package com.pelmebex.android.content.learning.rl.listening;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ListeningFragmentSixthErrorCallback implements OnErrorCallback {
    public static final ListeningFragmentSixthErrorCallback INSTANCE = new ListeningFragmentSixthErrorCallback();

    private ListeningFragmentSixthErrorCallback() {}

    @Override
    public final boolean onError(Event event) {
        return RLListeningQuestionFragment.shouldIgnoreSixthError(event);
    }

}
