/*
 * Passes each observed Boolean to RLActivity.handleSecondBoolean with the captured activity,
 * unfiltered and still boxed, so a null reaches the handler as is.
 */
package com.pelmebex.android.content.learning.review;

import androidx.lifecycle.Observer;

public final class RLActivitySecondBooleanObserver2 implements Observer<Boolean> {
    public final RLActivity activity;

    public RLActivitySecondBooleanObserver2(RLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean t) {
        RLActivity.handleSecondBoolean(this.activity, t);
    }

}
