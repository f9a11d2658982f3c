/*
 * Forwards a click to RecentLanguageFragment.onLanguageViewClick, passing the fragment stored at
 * construction and the clicked view.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import android.view.View;

public final class RecentLanguageClickListener implements View.OnClickListener {
    public final RecentLanguageFragment fragment;

    public RecentLanguageClickListener(RecentLanguageFragment recentLanguageFragment) {
        this.fragment = recentLanguageFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        RecentLanguageFragment.onLanguageViewClick(this.fragment, view);
    }
}
