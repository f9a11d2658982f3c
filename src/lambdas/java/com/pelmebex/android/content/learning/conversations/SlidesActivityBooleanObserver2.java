/*
 * Observer that casts each value to Boolean, a null passing the cast unchanged, and hands it with
 * the stored activity to SlidesActivity.onRatingResult.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class SlidesActivityBooleanObserver2 implements Observer {
    public final SlidesActivity activity;

    public SlidesActivityBooleanObserver2(SlidesActivity slidesActivity) {
        this.activity = slidesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SlidesActivity.onRatingResult(this.activity, (Boolean) obj);
    }
}
