/*
 * Observer of Unit values: each emission carries no data and only signals
 * SlidesActivity.onAdapterReset for the activity stored at construction.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class SlidesActivityUnitObserver implements Observer {
    public final SlidesActivity activity;

    public SlidesActivityUnitObserver(SlidesActivity slidesActivity) {
        this.activity = slidesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SlidesActivity.onAdapterReset(this.activity, (Unit) obj);
    }
}
