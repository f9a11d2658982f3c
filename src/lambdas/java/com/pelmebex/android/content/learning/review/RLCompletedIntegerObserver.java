/*
 * LiveData Observer that casts each value to Integer and passes it with the captured fragment to
 * RLCompletedFragment.onIntegerChanged; a null value is passed on as null.
 */
package com.pelmebex.android.content.learning.review;

import androidx.lifecycle.Observer;

public final class RLCompletedIntegerObserver implements Observer {
    public final RLCompletedFragment fragment;

    public RLCompletedIntegerObserver(RLCompletedFragment rLCompletedFragment) {
        this.fragment = rLCompletedFragment;
    }

    @Override
    public final void onChanged(Object object) {
        RLCompletedFragment rLCompletedFragment = this.fragment;
        Integer value = (Integer)object;
        RLCompletedFragment.onIntegerChanged(rLCompletedFragment, value);
    }
}
