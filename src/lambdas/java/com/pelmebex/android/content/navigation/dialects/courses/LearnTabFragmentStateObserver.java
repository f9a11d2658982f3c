/*
 * Forwards each LiveData update, cast to a raw kotlin Pair, to LearnTabFragment.onStatePairChanged
 * with the stored fragment; the pair's contents are left for that method to interpret.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class LearnTabFragmentStateObserver implements Observer {
    public final LearnTabFragment fragment;

    public LearnTabFragmentStateObserver(LearnTabFragment learnTabFragment) {
        this.fragment = learnTabFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        LearnTabFragment.onStatePairChanged(this.fragment, (Pair) obj);
    }
}
