/*
 * Sends clicks to RecentLanguageFragment.onLanguageButtonClick with the stored fragment, a
 * different handler from the one RecentLanguageClickListener calls, so each listener fixes its
 * target method.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import android.view.View;

public final class RecentLanguageSecondClickListener implements View.OnClickListener {
    public final RecentLanguageFragment fragment;

    public RecentLanguageSecondClickListener(RecentLanguageFragment recentLanguageFragment) {
        this.fragment = recentLanguageFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        RecentLanguageFragment.onLanguageButtonClick(this.fragment, view);
    }
}
