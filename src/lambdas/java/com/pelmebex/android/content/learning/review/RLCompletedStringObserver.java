/*
 * LiveData Observer that casts each value to String and passes it with the captured fragment to
 * RLCompletedFragment.onStringChanged; null is passed on unchanged.
 */
package com.pelmebex.android.content.learning.review;

import androidx.lifecycle.Observer;

public final class RLCompletedStringObserver implements Observer {
    public final RLCompletedFragment fragment;

    public RLCompletedStringObserver(RLCompletedFragment rLCompletedFragment) {
        this.fragment = rLCompletedFragment;
    }

    @Override
    public final void onChanged(Object object) {
        RLCompletedFragment rLCompletedFragment = this.fragment;
        String value = (String)object;
        RLCompletedFragment.onStringChanged(rLCompletedFragment, value);
    }
}
