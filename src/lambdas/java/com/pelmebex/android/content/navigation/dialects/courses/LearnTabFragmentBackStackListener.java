/*
 * Reacts to back stack changes by calling LearnTabFragment.onFragmentBackStackChanged with both
 * the stored fragment and the stored FragmentManager, which is passed through unchanged.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import androidx.fragment.app.FragmentManager;

public final class LearnTabFragmentBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final LearnTabFragment fragment;
    /**
     * Kept alongside the fragment because onBackStackChanged receives no arguments, so the manager
     * has to be captured at construction to reach the handler.
     */
    public final FragmentManager fragmentManager;

    public LearnTabFragmentBackStackListener(LearnTabFragment learnTabFragment, FragmentManager fragmentManager) {
        this.fragment = learnTabFragment;
        this.fragmentManager = fragmentManager;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void onBackStackChanged() {
        LearnTabFragment.onFragmentBackStackChanged(this.fragment, this.fragmentManager);
    }
}
