/*
 * LiveData Observer of Integer that passes each new value, together with the activity captured at
 * construction, to the static LTRActivity.onIntegerChanged.
 */
package com.pelmebex.android.content.learning.ltr;

import androidx.lifecycle.Observer;

public final class LTRActivityIntegerObserver implements Observer<Integer> {
    public final LTRActivity $activity;

    public LTRActivityIntegerObserver(LTRActivity $activity) {
        this.$activity = $activity;
    }

    @Override
    public final void onChanged(Integer it) {
        LTRActivity.onIntegerChanged(this.$activity, it);
    }
}
