/*
 * Lifecycle Observer that passes every emitted Map, together with its captured activity, to
 * RecentLanguagesActivity.onLanguagesMapChanged.
 */
package com.pelmebex.android.content.navigation;

import androidx.lifecycle.Observer;

import java.util.Map;

public final class RecentLanguagesActivityMapObserver implements Observer {
    public final RecentLanguagesActivity activity;

    public RecentLanguagesActivityMapObserver(RecentLanguagesActivity recentLanguagesActivity) {
        this.activity = recentLanguagesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw Map cast does not check key or value types, and null passes through to the
        // handler.
        RecentLanguagesActivity.onLanguagesMapChanged(this.activity, (Map) obj);
    }
}
