/*
 * Click listener that passes every click and its captured RecentLanguagesActivity to the static
 * RecentLanguagesActivity.onDrawerThirdClick.
 */
package com.pelmebex.android.content.navigation;

import android.view.View;

public final class RecentLanguagesActivityFifthClickListener implements View.OnClickListener {
    public final RecentLanguagesActivity activity;

    public RecentLanguagesActivityFifthClickListener(RecentLanguagesActivity recentLanguagesActivity) {
        this.activity = recentLanguagesActivity;
    }

    @Override
    public final void onClick(View view) {
        // The class name and the handler name use different ordinals; the handler called is
        // onDrawerThirdClick.
        RecentLanguagesActivity.onDrawerThirdClick(this.activity, view);
    }
}
