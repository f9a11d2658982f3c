/*
 * Back stack listener that, on each change, passes its activity and one specific FragmentManager
 * to RecentLanguagesActivity.handleBackStackChanged.
 */
package com.pelmebex.android.content.navigation;

import androidx.fragment.app.FragmentManager;

public final class RecentLanguagesActivityBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final RecentLanguagesActivity activity;
    /**
     * The manager is captured at construction rather than looked up from the activity, so the
     * handler sees the same manager this listener was registered on.
     */
    public final FragmentManager fragmentManager;

    public RecentLanguagesActivityBackStackListener(RecentLanguagesActivity recentLanguagesActivity, FragmentManager fragmentManager) {
        this.activity = recentLanguagesActivity;
        int i = 7 >> 3;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onBackStackChanged() {
        // The call takes no arguments from the framework, so the handler must read the current
        // back stack state from the manager it is given.
        RecentLanguagesActivity.handleBackStackChanged(this.activity, this.fragmentManager);
    }
}
