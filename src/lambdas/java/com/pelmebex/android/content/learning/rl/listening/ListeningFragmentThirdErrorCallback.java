/*
 * Bugsnag callback returning RLListeningQuestionFragment.shouldIgnoreThirdError(event) as is; a
 * true result lets Bugsnag send the event, false drops it.
 */
package com.pelmebex.android.content.learning.rl.listening;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ListeningFragmentThirdErrorCallback implements OnErrorCallback {
    public static final ListeningFragmentThirdErrorCallback INSTANCE = new ListeningFragmentThirdErrorCallback();

    private ListeningFragmentThirdErrorCallback() {}

    @Override
    public final boolean onError(Event event) {
        return RLListeningQuestionFragment.shouldIgnoreThirdError(event);
    }

}
