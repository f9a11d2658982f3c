/*
 * LiveData Observer of Integer that hands each progress value, with the activity captured at
 * construction, to the static LTRActivity.onProgressUpdated without changing the value.
 */
package com.pelmebex.android.content.learning.ltr;

import androidx.lifecycle.Observer;

public final class LTRActivityProgressObserver implements Observer<Integer> {
    public final LTRActivity $activity;

    public LTRActivityProgressObserver(LTRActivity $activity) {
        this.$activity = $activity;
    }

    @Override
    public final void onChanged(Integer it) {
        LTRActivity activity = this.$activity;
        int i1 = 4 | 4;
        LTRActivity.onProgressUpdated(activity, it);
    }
}
