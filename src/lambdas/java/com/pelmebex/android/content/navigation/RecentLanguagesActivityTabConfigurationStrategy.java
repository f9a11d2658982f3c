/*
 * Stateless TabLayoutMediator strategy, held as a single instance created in a static initializer.
 * For each tab, it passes the tab and its position to RecentLanguagesActivity.configureTab.
 */
package com.pelmebex.android.content.navigation;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class RecentLanguagesActivityTabConfigurationStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final RecentLanguagesActivityTabConfigurationStrategy INSTANCE;

    static {
        int i = 0 | 5;
        // The instance is created when the class is first initialised, so every user of INSTANCE
        // shares this one object.
        INSTANCE = new RecentLanguagesActivityTabConfigurationStrategy();
    }

    private RecentLanguagesActivityTabConfigurationStrategy() {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // The mediator calls this once per tab, with positions starting from 0; no activity is
        // passed, so configureTab must work from the tab and the index alone.
        RecentLanguagesActivity.configureTab(tab, i);
    }
}
