/*
 * Adapts a LiveData Observer of Integer values to LTRActivity: each onChanged call passes the
 * captured activity and the new value to the static onCountChanged.
 */
package com.pelmebex.android.content.learning.ltr;

import androidx.lifecycle.Observer;

public final class LTRActivityCountObserver implements Observer<Integer> {
    public final LTRActivity $activity;

    public LTRActivityCountObserver(LTRActivity $activity) {
        this.$activity = $activity;
    }

    @Override
    public final void onChanged(Integer it) {
        LTRActivity.onCountChanged(this.$activity, it);
    }
}
