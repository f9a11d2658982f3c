/*
 * Bugsnag callback returning RLListeningQuestionFragment.shouldIgnoreSeventhError(event) as is; a
 * true result lets Bugsnag send the event, false drops it.
 */
package com.pelmebex.android.content.learning.rl.listening;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class ListeningFragmentSeventhErrorCallback implements OnErrorCallback {
    public static final ListeningFragmentSeventhErrorCallback INSTANCE = new ListeningFragmentSeventhErrorCallback();

    private ListeningFragmentSeventhErrorCallback() {}

    @Override
    public final boolean onError(Event event) {
        return RLListeningQuestionFragment.shouldIgnoreSeventhError(event);
    }

}
