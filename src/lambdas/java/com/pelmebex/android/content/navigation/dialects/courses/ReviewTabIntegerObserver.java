/*
 * Passes each LiveData value, cast to Integer, to ReviewTabFragment.onStateChanged for the stored
 * fragment; a null value reaches the handler as null, since the cast does not unbox it.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import androidx.lifecycle.Observer;

public final class ReviewTabIntegerObserver implements Observer {
    public final ReviewTabFragment fragment;

    public ReviewTabIntegerObserver(ReviewTabFragment reviewTabFragment) {
        this.fragment = reviewTabFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ReviewTabFragment.onStateChanged(this.fragment, (Integer) obj);
    }
}
