/*
 * LiveData Observer that casts each value to Boolean and forwards it with the captured activity to
 * RLActivity.onSecondBooleanChanged; a null value is passed on as null.
 */
package com.pelmebex.android.content.learning.review;

import androidx.lifecycle.Observer;

public final class RLActivitySecondBooleanObserver implements Observer {
    public final RLActivity activity;

    public RLActivitySecondBooleanObserver(RLActivity rLActivity) {
        this.activity = rLActivity;
    }

    @Override
    public final void onChanged(Object object) {
        RLActivity rLActivity = this.activity;
        RLActivity.onSecondBooleanChanged(rLActivity, (Boolean)object);
    }
}
