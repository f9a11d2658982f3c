/*
 * Supplies the TabLayoutMediator callback that sets up tabs: for each tab and position the
 * mediator asks about, it calls LessonCoverSlideFragment.onConfigureTab with the fragment stored
 * here.
 */
package com.pelmebex.android.content.learning.conversations;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class LessonCoverTabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final LessonCoverSlideFragment fragment;

    public LessonCoverTabConfigStrategy(LessonCoverSlideFragment lessonCoverSlideFragment) {
        this.fragment = lessonCoverSlideFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        LessonCoverSlideFragment.onConfigureTab(this.fragment, tab, i);
    }
}
