/*
 * LiveData Observer that casts each value to Integer and forwards it with the captured activity to
 * RLActivity.onIntegerChanged; a null value is passed on as null.
 */
package com.pelmebex.android.content.learning.review;

import androidx.lifecycle.Observer;

public final class RLActivityIntegerObserver implements Observer {
    public final RLActivity activity;

    public RLActivityIntegerObserver(RLActivity rLActivity) {
        this.activity = rLActivity;
    }

    @Override
    public final void onChanged(Object object) {
        RLActivity rLActivity = this.activity;
        Integer value = (Integer)object;
        RLActivity.onIntegerChanged(rLActivity, value);
    }
}
