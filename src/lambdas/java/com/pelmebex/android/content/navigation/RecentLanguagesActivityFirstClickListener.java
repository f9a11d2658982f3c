/*
 * Click listener that passes each click on its view, with its captured activity, to
 * RecentLanguagesActivity.onDrawerFirstClick.
 */
package com.pelmebex.android.content.navigation;

import android.view.View;

public final class RecentLanguagesActivityFirstClickListener implements View.OnClickListener {
    public final RecentLanguagesActivity activity;

    public RecentLanguagesActivityFirstClickListener(RecentLanguagesActivity recentLanguagesActivity) {
        this.activity = recentLanguagesActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is forwarded as is, so the static handler can tell which drawer entry
        // was tapped.
        RecentLanguagesActivity.onDrawerFirstClick(this.activity, view);
    }
}
