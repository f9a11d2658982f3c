/*
 * Forwards each Boolean the observed source delivers, still boxed and possibly null, to
 * RLActivity.handleBoolean together with the activity captured at construction.
 */
package com.pelmebex.android.content.learning.review;

import androidx.lifecycle.Observer;

public final class RLActivityBooleanObserver implements Observer<Boolean> {
    public final RLActivity activity;

    public RLActivityBooleanObserver(RLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean t) {
        RLActivity.handleBoolean(this.activity, t);
    }

}
