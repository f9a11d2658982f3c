/*
 * Observes LiveData events and forwards each, cast to LearnTabFragmentVM.ChildFragmentEvents, to
 * LearnTabFragment.onChildFragmentEvent with the fragment captured at construction.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import androidx.lifecycle.Observer;

public final class LearnTabFragmentEventObserver implements Observer {
    public final LearnTabFragment fragment;

    public LearnTabFragmentEventObserver(LearnTabFragment learnTabFragment) {
        this.fragment = learnTabFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // A value of any other type fails here with ClassCastException before the fragment sees
        // it.
        LearnTabFragment.onChildFragmentEvent(this.fragment, (LearnTabFragmentVM.ChildFragmentEvents) obj);
    }
}
