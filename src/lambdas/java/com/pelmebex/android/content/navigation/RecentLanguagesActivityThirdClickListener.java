/*
 * Click listener that passes every click and its captured activity to
 * RecentLanguagesActivity.onDrawerSecondClick.
 */
package com.pelmebex.android.content.navigation;

import android.view.View;

public final class RecentLanguagesActivityThirdClickListener implements View.OnClickListener {
    public final RecentLanguagesActivity activity;

    public RecentLanguagesActivityThirdClickListener(RecentLanguagesActivity recentLanguagesActivity) {
        this.activity = recentLanguagesActivity;
    }

    @Override
    public final void onClick(View view) {
        // The ordinal in this class's name differs from the handler it calls, which is
        // onDrawerSecondClick.
        RecentLanguagesActivity.onDrawerSecondClick(this.activity, view);
    }
}
