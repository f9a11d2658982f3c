/*
 * LiveData Observer of String that forwards each new value, together with the activity captured at
 * construction, to the static LTRActivity.onStringChanged.
 */
package com.pelmebex.android.content.learning.ltr;

import androidx.lifecycle.Observer;

public final class LTRActivityStringObserver implements Observer<String> {
    public final LTRActivity $activity;

    public LTRActivityStringObserver(LTRActivity $activity) {
        this.$activity = $activity;
    }

    @Override
    public final void onChanged(String it) {
        LTRActivity.onStringChanged(this.$activity, it);
    }
}
