/*
 * LiveData Observer that casts each value to Boolean and forwards it with the captured activity to
 * RLActivity.onFirstBooleanChanged; a null value is passed on as null.
 */
package com.pelmebex.android.content.learning.review;

import androidx.lifecycle.Observer;

public final class RLActivityFirstBooleanObserver implements Observer {
    public final RLActivity activity;

    public RLActivityFirstBooleanObserver(RLActivity rLActivity) {
        this.activity = rLActivity;
    }

    @Override
    public final void onChanged(Object object) {
        RLActivity rLActivity = this.activity;
        RLActivity.onFirstBooleanChanged(rLActivity, (Boolean)object);
    }
}
