/*
 * Click listener that passes each click, with the activity it was built with, to
 * RecentLanguagesActivity.onMiscClick.
 */
package com.pelmebex.android.content.navigation;

import android.view.View;

public final class RecentLanguagesActivityFourthClickListener implements View.OnClickListener {
    public final RecentLanguagesActivity activity;

    public RecentLanguagesActivityFourthClickListener(RecentLanguagesActivity recentLanguagesActivity) {
        this.activity = recentLanguagesActivity;
    }

    @Override
    public final void onClick(View view) {
        // The call goes to onMiscClick, not to a drawer handler, whatever the ordinal in this
        // class's name.
        RecentLanguagesActivity.onMiscClick(this.activity, view);
    }
}
