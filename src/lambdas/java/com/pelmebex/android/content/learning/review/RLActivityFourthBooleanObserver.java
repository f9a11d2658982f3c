/*
 * LiveData Observer that casts each value to Boolean and forwards it with the captured activity to
 * RLActivity.onFourthBooleanChanged; a null value is passed on as null.
 */
package com.pelmebex.android.content.learning.review;

import androidx.lifecycle.Observer;

public final class RLActivityFourthBooleanObserver implements Observer {
    public final RLActivity activity;

    public RLActivityFourthBooleanObserver(RLActivity rLActivity) {
        this.activity = rLActivity;
    }

    @Override
    public final void onChanged(Object object) {
        RLActivity rLActivity = this.activity;
        RLActivity.onFourthBooleanChanged(rLActivity, (Boolean)object);
    }
}
