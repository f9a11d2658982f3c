/*
 * TabLayoutMediator strategy bound to one activity. For each tab, it passes that activity, the tab
 * and its position to LanguageContentNavActivity.configureTab.
 */
package com.pelmebex.android.content.navigation.dialects;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class LanguageContentNavActivityTabConfigurationStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Because this strategy holds an activity, it is created per activity and is not a shared
     * singleton.
     */
    public final LanguageContentNavActivity activity;

    public LanguageContentNavActivityTabConfigurationStrategy(LanguageContentNavActivity languageContentNavActivity) {
        this.activity = languageContentNavActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // The mediator calls this once per tab, with positions starting from 0; the activity comes
        // first in the argument list.
        LanguageContentNavActivity.configureTab(this.activity, tab, i);
    }
}
