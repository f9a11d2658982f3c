/*
 * Click listener that passes each click and its captured activity to the static
 * RecentLanguagesActivity.onButtonClick.
 */
package com.pelmebex.android.content.navigation;

import android.view.View;

public final class RecentLanguagesActivitySecondClickListener implements View.OnClickListener {
    public final RecentLanguagesActivity activity;

    public RecentLanguagesActivitySecondClickListener(RecentLanguagesActivity recentLanguagesActivity) {
        this.activity = recentLanguagesActivity;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is forwarded unchanged, so the handler receives exactly the view that
        // was clicked.
        RecentLanguagesActivity.onButtonClick(this.activity, view);
    }
}
