/*
 * Stateless TabLayoutMediator strategy, shared as one instance. For each tab the mediator creates,
 * it passes the tab and its position to TutorialActivity.handleTabSelection.
 */
package com.pelmebex.android.content.learning.tutorials;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TutorialTabConfigurationStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * The private constructor makes this the only instance, which works because no per-activity
     * state is needed.
     */
    public static final TutorialTabConfigurationStrategy INSTANCE = new TutorialTabConfigurationStrategy();

    private TutorialTabConfigurationStrategy() {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // The mediator calls this once per tab as tabs are built, with positions starting from 0.
        TutorialActivity.handleTabSelection(tab, i);
    }
}
