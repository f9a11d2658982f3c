/*
 * Passes each LiveData change, cast to a raw kotlin Pair, to LearnTabFragment.onPairChanged for
 * the stored fragment; the types of the Pair's two components are not checked here.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class LearnTabFragmentPairObserver implements Observer {
    public final LearnTabFragment fragment;

    public LearnTabFragmentPairObserver(LearnTabFragment learnTabFragment) {
        this.fragment = learnTabFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        LearnTabFragment.onPairChanged(this.fragment, (Pair) obj);
    }
}
